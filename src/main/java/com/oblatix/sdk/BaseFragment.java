/*
 * Base fragment that records whether it is stopped and whether it was recreated from saved state,
 * and disposes a DisposableGroup when it is destroyed. The stopped flag is set in
 * onSaveInstanceState and onStop and cleared in onStart and onResume, so it stays true from a
 * state save or stop until the fragment starts again.
 */
package com.oblatix.sdk;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.oblatix.sdk.util.DisposableGroup;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {

    private DisposableGroup disposables;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private boolean stopped = false;

    private boolean restored = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-null bundle means earlier saved state is being restored, which tells recreation
        // apart from a first launch.
        restored = savedInstanceState != null;
    }

    public @Override
    void onResume() {
        super.onResume();
        stopped = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
    }


    public @Override
    void onSaveInstanceState(Bundle outState) {
        // Marked stopped as soon as state is saved, not only in onStop.
        stopped = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        stopped = true;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check makes destroy do nothing extra when no group was ever created.
        if (disposables != null)
            disposables.disposeAll();
    }
}
