/*
 * Runs one HTTP POST in the background and picks a response parser by comparing the request URL
 * with the auth and bill URLs from Config, returning the parsed object as the task result.
 * Failures are kept in the error code and message fields instead of being thrown. onPostExecute
 * shows a toast when the result is null, and subclasses read the error fields through the getters
 * after calling super.onPostExecute.
 */
package net.lanralor.sdk.net;

import android.content.Context;
import android.widget.Toast;

import net.lanralor.sdk.auth.common.AuthMsgHandler;
import net.lanralor.sdk.charge.common.ChargeMsgHandler;
import net.lanralor.sdk.common.Config;
import net.lanralor.sdk.exception.HttpAccessException;

import org.json.JSONObject;

/**
 * 联网的工具类，返回结果是对象
 * 
 */
public class HttpAsyncTask<Result> extends BaseAsyncTask<RequestBean, Void, Result> {

    /**
     * error code
     */
    private int mErrorCode = 0;
    /**
     * error message
     */
    private String mErrorMsg;

    public HttpAsyncTask(final Context context) {
        super(context);
    }

    protected JSONObject doHttpPost(final RequestBean requestBean) throws HttpAccessException {
        final JSONObject jsonObj = HttpUtil.doHttpPost(mContext, requestBean);
        System.out.println("jsonObj=" + jsonObj.toString());
        return jsonObj;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Gives cancellation its own code, -102, so callers reading getErrorCode can tell it apart
        // from server errors.
        mErrorCode = -102;
        mErrorMsg = "operation cancelled";
    }

    @Override
    protected Result doInBackground(RequestBean... requestBeans) {
        super.doInBackground(requestBeans);
        // Only the first bean is used; any further arguments are ignored.
        final RequestBean requestBean = requestBeans[0];
        Object object = null;

        try {
            final String interfaceUrl = requestBean.getApiUrl();
            // A URL matching neither the auth nor the bill URL leaves object null, so the task
            // returns null with error code 0.
            if (interfaceUrl.equalsIgnoreCase(Config.API.getAuthUrl())) {// 验证
                object = AuthMsgHandler.parseResponse(mContext, requestBean, doHttpPost(requestBean));
            } else if (interfaceUrl.equalsIgnoreCase(Config.API.getBillUrl())) {// 充值
                object = ChargeMsgHandler.parseResponse(mContext, requestBean, doHttpPost(requestBean));
            }
        } catch (HttpAccessException e) {
            e.printStackTrace();
            // Only HttpAccessException is caught here; its code and message become what
            // getErrorCode and getErrorMsg report.
            mErrorCode = e.getErrorCode();
            mErrorMsg = e.getMessage().toString();
        }

        // A cancelled task returns null even after a successful parse, and the cast is unchecked,
        // so the parser's return type must match the task's type parameter.
        return object != null && !isCancelled() ? (Result) object : null;
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);

        // The toast appears only for a null result on a task that was not cancelled; debug mode
        // also shows the error code.
        if (!isCancelled()) {
            if (Config.DEBUG) {
                if (result == null) {
                    Toast.makeText(mContext, "error code: " + mErrorCode + "\nerrorMessage: " + mErrorMsg, Toast.LENGTH_SHORT).show();
                }
            } else {
                if (result == null) {
                    Toast.makeText(mContext, mErrorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    protected int getErrorCode() {
        return mErrorCode;
    }

    protected String getErrorMsg() {
        return mErrorMsg;
    }
}
