/*
 * Shows the definition chooser as a titleless dialog with a transparent window. The inflated
 * layout's ExpandView is given this fragment, so it can dismiss the dialog after a choice, and is
 * given the listener held here.
 */
package com.oblatix.livetv.ijkplayer.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.c.a.view.ViewHolder;
import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.ijkplayer.info.DefinitionListener;
import com.oblatix.livetv.ijkplayer.info.ExpandView;
import com.oblatix.sdk.util.UIHelper;

public final class ChannelInfoDialog extends DialogFragment {
    /**
     * Read only in onCreateView, so assign it before the dialog's view is created; an assignment
     * after that does not reach the ExpandView already built.
     */
    public DefinitionListener listener = null;
    private ViewHolder holder;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the content view is attached, which is why it sits at the start of view
        // creation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.m_player_tv_channel_info, container, false);
        holder = new ViewHolder(view);
        ExpandView expandView = (ExpandView) holder.findView(R.id.expandView).view;
        expandView.setDialogFragment(this);
        expandView.setListener(listener);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // UI适配
        UIHelper.setDialogSize(getDialog());
    }
}
