/*
 * Presenter that adds no members to BasePresenter.
 */
package com.solsatia.krafttopia.ui.fragments.product_images_viewer;

import com.solsatia.krafttopia.ui.base.BasePresenter;

public class ProductImagesViewerPresenter extends BasePresenter {

}
