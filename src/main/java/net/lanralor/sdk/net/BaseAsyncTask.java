/*
 * Keeps the constructor's Context for subclasses; doInBackground here returns null, so a task that
 * does not override it yields a null result.
 */
package net.lanralor.sdk.net;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 联网任务的基类
 */
public class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    protected Context mContext;

    public BaseAsyncTask(Context context) {
        this.mContext = context;
    }

    @Override
    protected Result doInBackground(Params... params) {
        return null;
    }
}
