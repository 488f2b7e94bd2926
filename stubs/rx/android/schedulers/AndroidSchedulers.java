// Stand-in for RxAndroid's AndroidSchedulers (AAR only, not usable here): a Scheduler that runs work on the main Looper.
package rx.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class AndroidSchedulers {
    private static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) { handler.post(command); }
    });

    private AndroidSchedulers() { }

    public static Scheduler mainThread() { return MAIN_THREAD; }
}
