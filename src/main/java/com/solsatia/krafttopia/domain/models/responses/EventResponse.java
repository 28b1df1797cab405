/*
 * Models a single event returned by the server. Lombok generates the constructors, a builder and
 * the setters for the outer class, and getters and setters for every nested class. EventDetails
 * nests a start and an end date and time, a location, and an Analysis block with counts for
 * interested and going users.
 */
package com.solsatia.krafttopia.domain.models.responses;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@Builder
@Setter
@NoArgsConstructor
public class EventResponse extends BaseResponse {
    private EventDetails data;

    public EventDetails getData() {
        return data;
    }

    @Setter
    @Getter
    public class EventDetails {
        private int id;
        private String status;
        private int status_code;
        private String title;
        private String description;
        private boolean ticket_sales;
        private Start start;
        private End end;
        private Location location;
        private Analysis analysis;
        private List<String> image_list;


        @Getter
        @Setter
        public class Start {
            private String date;
            private String time;
        }

        @Getter
        @Setter
        public class End {
            private String date;
            private String time;
        }


        @Getter
        @Setter
        public class Location {
            private String latitude;
            private String longitude;
            private String title;
        }


        @Getter
        @Setter
        public class Analysis {
            /**
             * Interested and Going share user_status and total, but only Interested also carries
             * an images list.
             */
            private Interested interested;
            private Going going;
        }

        @Getter
        @Setter
        public class Interested {
            private boolean user_status;
            private int total;
            private List<String> images;
        }

        @Getter
        @Setter
        public class Going {
            private boolean user_status;
            private int total;
        }
    }
}
