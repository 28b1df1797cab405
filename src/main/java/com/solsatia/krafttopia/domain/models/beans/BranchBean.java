/*
 * Describes a shop branch with its opening times, phones, address and photos, and turns raw fields
 * into display text: localized type and open or closed labels, a green or red status color, and
 * working hours whose AM and PM markers become Arabic letters when the Arabic preference is on.
 * The nested WorkingTime does the same for a single day.
 */
package com.solsatia.krafttopia.domain.models.beans;

import android.content.Context;
import android.graphics.Color;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class BranchBean {
    private String id;
    private String name;
    private String city;
    private boolean is_main;
    private boolean open_now;
    private boolean day_status;
    private String open_in;
    private String close_in;
    private List<WorkingTime> working_times;
    private List<PhoneBean> phone_numbers;
    private AddressBean address;
    private List<Photo> photos;

    /**
     * Wraps the range in parentheses, e.g. open_in "9:00 AM" and close_in "5:00 PM" give "(9:00 AM
     * - 5:00 PM)", with the Arabic markers in place of AM and PM under the Arabic preference; both
     * fields must be non-null.
     */
    public String getWorkingHours() {
        if (PreferencesHelper.isArabic()) {
            return String.format("(%s - %s)", open_in.replace("AM", "ص").replace("PM", "م"), close_in.replace("AM", "ص").replace("PM", "م"));
        }
        return String.format("(%s - %s)", open_in, close_in);
    }

    public String getType(Context context) {
        if (is_main)
            return context.getString(R.string.main_branch);
        return context.getString(R.string.other_branch);
    }

    public String getStatus(Context context) {
        if (open_now)
            return context.getString(R.string.open);
        return context.getString(R.string.closed);
    }

    /**
     * Returns a packed ARGB int: green when open_now is set, red otherwise.
     */
    public int getColor(Context context) {
        if (open_now)
            return Color.parseColor("#2EBB53");
        return Color.parseColor("#ED0303");
    }

    @Getter
    @Setter
    public class WorkingTime {
        private String day;
        private boolean day_status;
        private boolean open;
        private String open_in;
        private String close_in;

        public String getWorkingHours() {
            if (PreferencesHelper.isArabic()) {
                return String.format("%s - %s", open_in.replace("AM", "ص").replace("PM", "م"), close_in.replace("AM", "ص").replace("PM", "م"));
            }
            return String.format("%s - %s", open_in, close_in);
        }

        public String getDay(Context context) {
            // Maps lowercase English day keys to localized names; any other value, such as a
            // capitalized key, comes back unchanged. A null day throws, since a switch on a String
            // dereferences it.
            switch (day) {
                case "saturday":
                    return context.getString(R.string.saturday);
                case "sunday":
                    return context.getString(R.string.sunday);
                case "monday":
                    return context.getString(R.string.monday);
                case "tuesday":
                    return context.getString(R.string.tuesday);
                case "wednesday":
                    return context.getString(R.string.wednesday);
                case "thursday":
                    return context.getString(R.string.thursday);
                case "friday":
                    return context.getString(R.string.friday);
            }
            return day;
        }
        public String getStatus(Context context) {
            if (open)
                return context.getString(R.string.open);
            return context.getString(R.string.closed);
        }
        /**
         * Yields an HTML font tag in green holding the open label for open days, and an empty
         * string for closed ones.
         */
        public String getColoredStatus(Context context) {
            if (open)
                return String.format("<font color='#2EBB53'>%s</font>", context.getString(R.string.open));
            return "";
        }
    }

    @Getter
    @Setter
    public class Photo {
        private String id;
        private String description;
        private String url;
    }
}
