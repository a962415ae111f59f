/*
 * Callback through which a fragment passes a Uri to its host; the constants are Uris that mean
 * show or hide progress.
 */
package com.talvirio.overseas.common;

import android.net.Uri;

public interface OnFragmentInteractionListener {
    String PROGRESS_SHOW = "content://com.talvirio.calendar.ui.memo/showProgress";
    String PROGRESS_HIDE = "content://com.talvirio.calendar.ui.memo/hideProgress";

    void onFragmentInteraction(Uri uri);
}
