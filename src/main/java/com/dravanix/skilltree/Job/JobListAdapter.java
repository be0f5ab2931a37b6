package com.dravanix.skilltree.Job;

import android.content.Context;

import java.util.ArrayList;

/**
 * 직업정보 목록 Adapter: 직업 선택 화면의 JobsAdapter와 같은 이름과 이미지 목록
 */
public class JobListAdapter extends JobsAdapter {

    public JobListAdapter(Context context, ArrayList<String> JobList, int itemLayout) {
        super(context, JobList, itemLayout);
    }
}
