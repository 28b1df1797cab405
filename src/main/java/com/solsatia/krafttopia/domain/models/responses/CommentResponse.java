/*
 * Wraps a response whose data field is a single CommentBean, with no nested Data class.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.CommentBean;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class CommentResponse extends BaseResponse {
    private CommentBean data;
}
