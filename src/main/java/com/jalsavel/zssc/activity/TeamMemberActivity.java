/*
 * Lists the current user's team members in a vertical RecyclerView and shows an empty-state text
 * when there are none. onCreate sets up the header, the list and the hidden empty text, then
 * getTeamMembers fetches the list once. The reply sets a new adapter and decides whether the empty
 * text shows.
 */
package com.jalsavel.zssc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.TeamMemberAdapter;
import com.jalsavel.zssc.model.base.TeamMember;
import com.jalsavel.zssc.model.base.TeamMembers;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的团队: the users the current user brought in (users/TeamMembers), listed by
 * TeamMemberAdapter.
 */
public class TeamMemberActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private TextView tvEmpty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_member);
        ((TextView) findViewById(R.id.tv_top_title)).setText("我的团队");
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        tvEmpty = findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无成员");
        // Hidden until a reply arrives, so the empty text does not show while loading.
        tvEmpty.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getTeamMembers();
    }

    private void getTeamMembers() {
        addSubscription(ApiFactory.getXynSingleton().TeamMembers(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<TeamMembers>>() {
                    @Override
                    public void onSuccess(ArrayList<TeamMembers> data) {
                        super.onSuccess(data);
                        // Copies the reply into a new list typed as TeamMember, which the adapter
                        // takes. A null reply becomes an empty list instead of failing.
                        ArrayList<TeamMember> members = new ArrayList<>();
                        if (data != null) {
                            members.addAll(data);
                        }
                        // A new adapter is made for each reply instead of updating an existing
                        // one.
                        recyclerView.setAdapter(new TeamMemberAdapter(TeamMemberActivity.this, members));
                        tvEmpty.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        // A failed request shows the same empty text as an empty list. The list
                        // keeps whatever adapter it had, which on the first load is none.
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                }));
    }

    /**
     * The intent carries no extras; the screen reads the user id from AppController itself.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, TeamMemberActivity.class));
    }
}
