/*
 * Opens a recommended game's URL after checking it off the main thread. doInBackground stores the
 * UrlChecker code in the owner's urlCheckResult. onPostExecute, on the main thread, then reports
 * the open and launches a view intent, or shows a toast for the failure kind.
 */
package com.netease.eplay.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.netease.eplay.R;
import com.netease.eplay.content.RecommendGames;
import com.netease.eplay.core.AppConfig;
import com.netease.eplay.request.OpenGameRequest;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.util.UrlChecker;

class OpenGameUrlTask extends AsyncTask<Void, Void, Boolean> {

    OpenGameUrlTask(RecommendItemClickListener owner, RecommendGames game) {
        this.owner = owner;
        this.game = game;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The code is kept on the owner, not only returned, because onPostExecute gets just the
        // boolean and needs the exact code for its toast.
        owner.urlCheckResult = UrlChecker.check(game.url, owner.page.getContext());
        return owner.urlCheckResult == UrlChecker.OK;
    }

    @Override
    protected void onPostExecute(Boolean isOK) {
        if (isOK) {
            OpenGameRequest request = new OpenGameRequest(game.id, AppConfig.getInstance().getAppId());
            owner.page.sendRequest(request);

            Uri uri = Uri.parse(game.url);
            // A failure to start the activity, such as no app handling the URL, becomes a toast
            // instead of an exception; the open request has already been sent by then.
            try {
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                ResourceUtil.getContext().startActivity(it);
            } catch (Exception e) {
                owner.page.showToastRes(R.string.etoast_home_url_open_failed);
            }
        } else {
            switch (owner.urlCheckResult) {
                case UrlChecker.NO_NETWORK:
                    owner.page.showToastRes(R.string.etoast_send_failed_network_error);
                    break;

                case UrlChecker.INVALID_URL:
                    owner.page.showToastRes(R.string.etoast_home_invalid_url);
                    break;

                case UrlChecker.CONNECT_FAILED:
                    owner.page.showToastRes(R.string.etoast_home_connect_url_failed);
                    break;

                // Timeout uses the same toast as a failed connection; codes not listed here show
                // nothing.
                case UrlChecker.TIMEOUT:
                    owner.page.showToastRes(R.string.etoast_home_connect_url_failed);
                    break;

                case UrlChecker.ABNORMAL:
                    owner.page.showToastRes(R.string.etoast_home_url_abnormal);
                    break;
            }
        }
    }

    final private RecommendItemClickListener owner;
    private final RecommendGames game;
}
