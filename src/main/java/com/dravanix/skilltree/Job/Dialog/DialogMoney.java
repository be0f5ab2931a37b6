/*
 * Shows the given Infomation items as a vertical scrolling list in an untitled dialog, drawing
 * each row with info_layout, and closes the dialog when its close button is tapped.
 */
package com.dravanix.skilltree.Job.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.skilltree.InfoAdapter;
import com.dravanix.skilltree.Infomation;
import com.dravanix.skilltree.R;

import java.util.ArrayList;

public class DialogMoney extends Dialog{
    @BindView(R.id.link_list)
    RecyclerView link_list;
    InfoAdapter adapter;
    @BindView(R.id.dialog_close)
    Button dialog_close;

    public DialogMoney(Context context, ArrayList<Infomation> arrayList) {
        super(context);
        // Window features must be requested before setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_money);
        // Binding must follow setContentView so that the views exist, and link_list can be used
        // only after this call.
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        link_list.setLayoutManager(linearLayoutManager);
        adapter = new InfoAdapter(context, arrayList, R.layout.info_layout);
        link_list.setAdapter(adapter);
    }

    @OnClick(R.id.dialog_close)
    void setBtnOk(){
        dismiss();
    }
}
