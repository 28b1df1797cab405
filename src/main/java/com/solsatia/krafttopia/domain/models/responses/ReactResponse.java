/*
 * Wraps the reply to a reaction action, whose data carries two InteractionBean values, one under
 * react and one under interactions, each stored and returned unchanged. Data is an inner class, so
 * each instance belongs to an enclosing ReactResponse.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.InteractionBean;

public class ReactResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private InteractionBean react;
        private InteractionBean interactions;

        public void setReact(InteractionBean react) {
            this.react = react;
        }

        public void setInteractions(InteractionBean interactions) {
            this.interactions = interactions;
        }

        public InteractionBean getReact() {
            return react;
        }

        public InteractionBean getInteractions() {
            return interactions;
        }
    }


}
