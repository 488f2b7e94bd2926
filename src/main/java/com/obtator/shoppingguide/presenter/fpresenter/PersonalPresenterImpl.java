/*
 * Presenter for the personal tab. It sums and empties the app's cache folders, and compares the
 * installed versionCode with the server's for the old and pro lines. It also opens the share
 * chooser, and pages whose urls the API returns. Every server call goes through request, which
 * hands only the answer's data to a callback. newerOld and newerPro are the shared state: a check
 * sets them and showInfo reads them to pick the version name shown. Once one is set, the matching
 * check opens its download url instead of asking again.
 */
package com.obtator.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.model.VersionBean;
import com.obtator.shoppingguide.model.response.ApiResponse;
import com.obtator.shoppingguide.net.ApiCall;
import com.obtator.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.obtator.shoppingguide.ui.fragment.view.HeaderInfoView;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * 我的: cache size and clearing, the installed version of both app lines and their update check,
 * sharing, and the order/personal pages, whose urls come from the API. A failed or refused API
 * call (status != 0) changes nothing on screen.
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private final HeaderInfoView view;

    /** The newer version found for each line; a second tap on the line opens its download url. */
    private VersionBean newerOld, newerPro;

    public PersonalPresenterImpl(HeaderInfoView view) {
        this.view = view;
    }

    @Override
    public void openTradePage(int code) {
        // Trade and personal pages share the personal/page route and differ only by code.
        openPage(code);
    }

    @Override
    public void openPersonalPage(int code) {
        openPage(code);
    }

    @Override
    public void clearCache() {
        // Covers the internal folder and, when present, the external one.
        for (File dir : cacheDirs()) {
            // listFiles gives null for a missing or unreadable folder, which is skipped; the cache
            // folders themselves are kept, and only their contents are deleted.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    delete(file);
                }
            }
        }
        // Measures again after deleting, so anything that could not be deleted still counts in the
        // shown size.
        showCacheSize();
    }

    @Override
    public void share() {
        request(ApiCall.api().getShareInfo(params("app/share")), new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> share) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, share.get("text") + " " + share.get("url"));
                Activity activity = view.getHostActivity();
                // The chooser title comes from share_title; the shared text is the answer's text
                // and url joined by one space.
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_title)));
            }
        });
    }

    @Override
    public void checkUpdateOld() {
        // A newer version found by an earlier tap is not checked again; this tap downloads it.
        if (newerOld != null) {
            openUrl(newerOld.getDownload_url());
            return;
        }
        request(ApiCall.api().getVersion(params("app/version", "line", "old")), new Action1<VersionBean>() {
            @Override
            public void call(VersionBean version) {
                // Only a strictly greater code counts as newer: server 12 against installed 11 is
                // new, while 11 against 11 reads latest.
                if (version.getVersion_code() > installed().versionCode) {
                    newerOld = version;
                    view.getVersionRemindOldView().setText(R.string.version_new);
                    view.getVersionNameOldView().setText(version.getVersion_name());
                    view.getVersionNotificationOldView().setText(version.getNotification());
                } else {
                    view.getVersionRemindOldView().setText(R.string.version_latest);
                }
            }
        });
    }

    @Override
    public void checkUpdatePro() {
        if (newerPro != null) {
            openUrl(newerPro.getDownload_url());
            return;
        }
        // Same flow as the old line, but this branch also fills in and shows the download status.
        request(ApiCall.api().getVersion(params("app/version", "line", "pro")), new Action1<VersionBean>() {
            @Override
            public void call(VersionBean version) {
                if (version.getVersion_code() > installed().versionCode) {
                    newerPro = version;
                    view.getVersionRemindProView().setText(R.string.version_new);
                    view.getVersionNameProView().setText(version.getVersion_name());
                    view.getVersionNotificationProView().setText(version.getNotification());
                    view.getDownloadStatusView().setText(version.getDownload_status());
                    view.getDownloadStatusProLayout().setVisibility(View.VISIBLE);
                } else {
                    view.getVersionRemindProView().setText(R.string.version_latest);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // loadData and refresh both only redraw local info; neither asks the server for versions.
        showInfo();
    }

    @Override
    public void refresh() {
        showInfo();
    }

    /**
     * Cache size and, for each line without a newer version found, the installed version name; the
     * download status shows only for a newer pro version.
     */
    private void showInfo() {
        showCacheSize();
        // Both lines show this same installed name until a newer version is found for them.
        String name = installed().versionName;
        view.getVersionNameOldView().setText(newerOld == null ? name : newerOld.getVersion_name());
        view.getVersionNameProView().setText(newerPro == null ? name : newerPro.getVersion_name());
        view.getDownloadStatusProLayout().setVisibility(newerPro == null ? View.GONE : View.VISIBLE);
    }

    private void showCacheSize() {
        // A long holds the sum, since a folder tree can exceed the int range.
        long bytes = 0;
        for (File dir : cacheDirs()) {
            bytes += size(dir);
        }
        view.getCacheSizeView().setText(formatSize(bytes));
    }

    /** 12 -> "12B", 12595 -> "12.3KB", then MB and GB. */
    private static String formatSize(long bytes) {
        // Below 1024, whole bytes are shown with no decimal.
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        // Divides as a double so the fraction survives: 12595 becomes 12.299..., printed as
        // 12.3KB.
        double size = bytes / 1024.0;
        int unit = 0;
        // Stops at GB: 2199023255552 bytes gives 2048.0GB, not a larger unit.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot on every device language.
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    /** The app's cache folders: the internal one and the external one if there is one. */
    private File[] cacheDirs() {
        File external = view.getHostActivity().getExternalCacheDir();
        File internal = view.getHostActivity().getCacheDir();
        // getExternalCacheDir gives null when shared storage is unavailable; the internal folder
        // is then the only one.
        return external == null ? new File[]{internal} : new File[]{internal, external};
    }

    /**
     * A plain file's listFiles is null, so it counts its length; a folder sums its children
     * recursively, and an empty folder counts 0.
     */
    private static long size(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long bytes = 0;
        for (File child : files) {
            bytes += size(child);
        }
        return bytes;
    }

    /**
     * Depth first: children are deleted before their parent, since File.delete does not remove a
     * non-empty folder.
     */
    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }

    private PackageInfo installed() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }

    /** Each code has its own page; an unknown code is refused by the API and opens nothing. */
    private void openPage(int code) {
        // The code travels as a string parameter; opening the page waits for the API's url.
        request(ApiCall.api().getPersonalPage(params("personal/page", "code", String.valueOf(code))),
                new Action1<Map<String, String>>() {
                    @Override
                    public void call(Map<String, String> page) {
                        openUrl(page.get("url"));
                    }
                });
    }

    private void openUrl(String url) {
        // The url opens in whatever app handles ACTION_VIEW for it.
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * keyValues alternate between key and value, as in "line", "old".
     */
    private Map<String, String> params(String route, Object... keyValues) {
        return ApiCall.params(view.getHostActivity(), route, keyValues);
    }

    /** Runs onData with the data of a good answer; anything else changes nothing on screen. */
    private static <T> void request(Observable<ApiResponse<T>> call, final Action1<T> onData) {
        ApiCall.run(call, new Action1<ApiResponse<T>>() {
            @Override
            public void call(ApiResponse<T> response) {
                // Only the data part reaches onData; the rest of the answer is dropped here.
                onData.call(response.getData());
            }
        }, null);
    }
}
