/*
 * One target object serves three listener interfaces, and each method casts it to its own type. a
 * compares the target as a Long with the argument through y3_2.c, invoke passes an im0 and a d24
 * to ow1.a, and onSuccess forwards a task result to a TransitionAdapter.
 */
package app.dispatch;

import com.applovin.impl.w3_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.UpdateCheckActivity;

import yads.d03;
import yads.d24;
import yads.im0;
import yads.ow1;

public final class ListenerAdapter2 implements d03, OnSuccessListener, w3_2.b_2 {
    public final Object target;

    /**
     * The target's type must fit the interface the instance is used through; each of the other two
     * methods would throw ClassCastException on it.
     */
    public ListenerAdapter2(Object target) {
        this.target = target;
    }

    @Override
    public Object a(Object arg) {
        Long value = (Long) this.target;
        return com.applovin.impl.y3_2.c(value, (Long) arg);
    }

    @Override
    public void invoke(Object arg) {
        im0 downloader = (im0) this.target;
        ow1.a(downloader, (d24) arg);
    }

    @Override
    public void onSuccess(Object result) {
        TransitionAdapter adapter = (TransitionAdapter) this.target;
        // Reading the static field makes sure the activity class is initialized.
        int stable = UpdateCheckActivity.$stable;
        // The result is forwarded unchanged, after the activity class has been touched.
        adapter.invoke(result);
    }
}
