package me.goldze.mvvmhabit.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GetPaiPanPopContentByTitle: the popup (title and HTML content) explaining a term of the
 * chart, in Data.PopInfo.
 */
public class PaiPanDialogDataBean {

    @SerializedName("Code")
    private int code;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        @SerializedName("PopInfo")
        private PopInfoDTO popInfo;

        public PopInfoDTO getPopInfo() {
            return popInfo;
        }

        public static class PopInfoDTO {

            @SerializedName("Title")
            private String title;
            @SerializedName("Content")
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
