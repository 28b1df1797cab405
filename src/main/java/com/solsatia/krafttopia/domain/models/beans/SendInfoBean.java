/*
 * Holds a Gson-mapped send record: end and current times as text, a block flag, an attempt count,
 * the target channel, a value, an object id and nested verification data. getRemainingTimeToResend
 * turns the two timestamps into a millisecond difference, and getSendToResId maps the channel to a
 * string resource.
 */
package com.solsatia.krafttopia.domain.models.beans;

import com.solsatia.krafttopia.R;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SendInfoBean {

    /**
     * The keys end_time, time_now, number_attempts and send_to map to these fields; block and the
     * attempt count are boxed, so they read null when absent.
     */
    @SerializedName("end_time")
    private String endDateTime;
    @SerializedName("time_now")
    private String nowDateTime;
    private Boolean block;
    @SerializedName("number_attempts")
    private Integer numberAttempts;
    private String object_id;
    @SerializedName("send_to")
    private String sendTo;
    private String value;
    private NeededDataBean verification;
    /**
     * Nests another SendInfoBean of the same shape.
     */
    private SendInfoBean verification_callback;

    public void setBlock(Boolean block) {
        this.block = block;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setNowDateTime(String nowDateTime) {
        this.nowDateTime = nowDateTime;
    }

    public void setNumberAttempts(Integer numberAttempts) {
        this.numberAttempts = numberAttempts;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public void setSendTo(String sendTo) {
        this.sendTo = sendTo;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVerification(NeededDataBean verification) {
        this.verification = verification;
    }

    public void setVerification_callback(SendInfoBean verification_callback) {
        this.verification_callback = verification_callback;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getNowDateTime() {
        return nowDateTime;
    }

    public Boolean getBlock() {
        return block;
    }

    public Integer getNumberAttempts() {
        return numberAttempts;
    }

    public String getObject_id() {
        return object_id;
    }

    public String getSendTo() {
        return sendTo;
    }

    public String getValue() {
        return value;
    }

    public SendInfoBean getVerification_callback() {
        return verification_callback;
    }

    public NeededDataBean getVerification() {
        return verification;
    }

    /**
     * Parses endDateTime as yyyy-MM-dd'T'HH:mm:ss in the device's default time zone and ignores
     * any text after the seconds; on a ParseException it prints the trace and returns 0.
     */
    public long getEndDateTimeMillis() {
        long endDateTimeMillis = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        try {
            endDateTimeMillis = dateFormat.parse(endDateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return endDateTimeMillis;
    }

    public long getNowDateTimeMillis() {
        long endDateTimeMillis = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        try {
            endDateTimeMillis = dateFormat.parse(nowDateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return endDateTimeMillis;
    }

    /**
     * Both times are parsed in the same zone, so the offset cancels; an end 30 seconds after now
     * gives 30000. If only one side fails to parse, that side becomes 0 and the result becomes an
     * epoch-sized value.
     */
    public long getRemainingTimeToResend() {
        return getEndDateTimeMillis() - getNowDateTimeMillis();
    }

    /**
     * Only the exact string email selects the email label; any other value gives the phone label,
     * and a null sendTo throws.
     */
    public int getSendToResId() {
        if (sendTo.equals("email"))
            return R.string.email;
        return R.string.phone;
    }


}
