/*
 * Base class that stores a list payload and a paging payload as JSON strings and parses the paging
 * one on each call. Subclasses decide how listBase is read.
 */
package com.talvirio.overseas.ben;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MallListResult {

    protected String listBase;
    protected String pageBase;

    public String getListBase() {
        return listBase;
    }

    public String getPageBase() {
        return pageBase;
    }

    public void setListBase(String listBase) {
        this.listBase = listBase;
    }

    public void setPageBase(String pageBase) {
        this.pageBase = pageBase;
    }

    /**
     * Returns false for a null pageBase, a missing HasNext key or malformed JSON; otherwise
     * parseBoolean gives true only for text equal to true, ignoring case, so {"HasNext":"true"}
     * yields true and "yes" yields false.
     */
    public boolean getHasNext() {
        try {
            if (pageBase == null) {
                return false;
            }
            JSONObject object = new JSONObject(pageBase);
            return Boolean.parseBoolean(object.getString("HasNext"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Parses pageBase again on every call; {"TotalCount":"42"} yields 42, while null or JSON
     * without that key yields 0.
     */
    public int getTotalCount() {
        try {
            if (pageBase == null) {
                return 0;
            }
            JSONObject object = new JSONObject(pageBase);
            return Integer.parseInt(object.getString("TotalCount"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
