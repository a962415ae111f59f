/*
 * Stand-in for Umeng push's message service (org.android.agoo, see com.umeng.message.PushAgent):
 * the app stops it when a user logs out; there is no push connection to keep here.
 */
package org.android.agoo.message;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
