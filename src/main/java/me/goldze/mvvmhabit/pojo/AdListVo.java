/*
 * Serializable model whose AdList field holds ad entries as a list of lists; each entry keeps
 * type, image, link and GIF values as strings.
 */
package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;
import java.util.List;

public class AdListVo implements Serializable {
    private List<List<AdList>> AdList;

    public static class AdList implements Serializable{
        private String Type;
        private String ImageUrl;
        private String LinkUrl;
        private String IsGif;
        private String AlertImageUrl;
        private String AlertIsGif;
    }

}
