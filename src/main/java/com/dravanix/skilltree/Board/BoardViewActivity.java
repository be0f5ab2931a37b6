/*
 * Shows one board post with its replies, lets a signed-in user add a reply, and lets the post's
 * author open the editor. onCreate binds the views, wires the reply list, reads the signed-in user
 * from the "settings" preferences, takes the post from the intent, draws it with setBoard and then
 * loads the replies from the server with requsetReple. Adding a reply posts it and reloads the
 * list. An edit result replaces the post and redraws it. finish hands the post's idx and current
 * reply count back to the caller.
 */
package com.dravanix.skilltree.Board;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravanix.skilltree.Board.DTO.Board;
import com.dravanix.skilltree.Board.DTO.BoardReple;
import com.dravanix.skilltree.Global;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.ProgressDialog;
import com.dravanix.skilltree.Tools.Utils;
import com.dravanix.skilltree.Tools.Volley.CustomRequest;
import com.dravanix.skilltree.Tools.Volley.CustomVolley;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 게시글 보기 (댓글 목록, 댓글 작성, 작성자의 게시글 수정)
 */
public class BoardViewActivity extends AppCompatActivity {

    /**
     * Request code for the editor; onActivityResult only takes a new post from a result carrying
     * this code.
     */
    static final int REQUEST_EDIT = 200;

    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContext)
    TextView tvContext;
    @BindView(R.id.tvRepleCount)
    TextView tvRepleCount;
    @BindView(R.id.recyclerReple)
    RecyclerView recyclerReple;
    @BindView(R.id.etReple)
    EditText etReple;
    @BindView(R.id.btnReple)
    Button btnReple;

    Activity activity;
    SharedPreferences settings;
    ProgressDialog progressDialog;

    /**
     * The post on screen. It comes from the "board" intent extra and is replaced after an edit.
     * Its reply count is kept in step with the server so that finish can return it.
     */
    Board board;
    /**
     * Shared with the adapter and refilled in place, so adapter.notifyDataSetChanged is enough to
     * redraw the rows.
     */
    ArrayList<BoardReple> alReple;
    BoardRepleAdapter adapter;

    /**
     * -1 means no one is signed in; setBtnReple and setBoard both test for it.
     */
    long userId;
    String userName;
    /**
     * Read from the "my_server" preference and sent as the "icon" parameter with each new reply.
     */
    int icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_view);
        ButterKnife.bind(this);

        // setUI must run first, because setInit and everything after it use the activity field it
        // sets.
        setUI();
        setInit();
    }

    void setUI() {
        activity = this;

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerReple.setLayoutManager(manager);
    }

    void setInit() {
        progressDialog = new ProgressDialog(activity);
        settings = getSharedPreferences("settings", MODE_PRIVATE);

        // Read before setBoard runs, because the edit button's visibility compares this id with
        // the post's author.
        userId = settings.getLong("kakao_userID", -1);
        userName = settings.getString("nickname", "");
        icon = settings.getInt("my_server", 0);

        // The intent must carry a "board" extra; setBoard and the requests dereference this field
        // without a null check.
        board = (Board) getIntent().getSerializableExtra("board");

        alReple = new ArrayList<>();
        adapter = new BoardRepleAdapter(activity, alReple, R.layout.item_reple);
        recyclerReple.setAdapter(adapter);

        setBoard();
        // Runs after the adapter is attached, so the rows refill the list the RecyclerView is
        // already showing.
        requsetReple();
    }

    // 게시글 보여주기
    void setBoard() {
        // A post whose author id equals this fixed id gets the launcher icon and the label 운영자
        // instead of the author's server icon and name.
        if (board.getUserid() == 565841814) {
            ivIcon.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_launcher_round));
            tvUserName.setText("운영자");
        } else {
            ivIcon.setImageDrawable(Utils.getServerIcon(activity, board.getIcon()));
            tvUserName.setText(board.getUserName());
        }

        // Formats the date through Utils.getBeforeTime; if that throws ParseException, the raw
        // date string is shown instead.
        try {
            tvDate.setText(Utils.getBeforeTime(board.getDate()));
        } catch (ParseException e) {
            tvDate.setText(board.getDate());
        }

        tvTitle.setText(board.getTitle());
        tvContext.setText(board.getContext());
        // A count of 3, for example, is shown as "댓글 3".
        tvRepleCount.setText("댓글 " + board.getRepleCount());

        // 작성자만 수정할 수 있다.
        if (userId != -1 && board.getUserid() == userId) {
            btnEdit.setVisibility(View.VISIBLE);
        } else {
            btnEdit.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnClose)
    void setBtnClose() {
        finish();
    }

    @OnClick(R.id.btnEdit)
    void setBtnEdit() {
        Intent intent = new Intent(activity, BoardEditActivity.class);
        intent.putExtra("board", board);
        // The editor's answer comes back through onActivityResult under REQUEST_EDIT.
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @OnClick(R.id.btnReple)
    void setBtnReple() {
        // The keyboard is hidden before the checks, so each of the toasts below is not covered by
        // it.
        Utils.hideKeyboard(activity, etReple);

        // The sign-in check comes first, so a signed-out user with an empty field sees the login
        // message, not the empty-text one.
        if (userId == -1 || userName.equals("")) {
            Toast.makeText(activity, "로그인 후 이용해주세요.", Toast.LENGTH_SHORT).show();
        } else if (etReple.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, "내용을 입력해주세요.", Toast.LENGTH_LONG).show();
        } else {
            requsetRepleAdd();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, or a result without a "board" extra, leaves the shown post as it was.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK && data != null) {
            if (data.getSerializableExtra("board") != null) {
                board = (Board) data.getSerializableExtra("board");
                setBoard();
            }
        }
    }

    @Override
    public void finish() {
        // 목록의 댓글 수를 갱신하도록 돌려준다.
        if (board != null) {
            // For example, after one reply is added to a post that had none, reple_count 1 goes
            // back, so the list row can show the new count.
            Intent intent = new Intent();
            intent.putExtra("idx", board.getIdx());
            intent.putExtra("reple_count", board.getRepleCount());
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    /**
     * 댓글 목록 요청
     */
    void requsetReple() {
        // Stays up until one of the two listeners below dismisses it.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        // Form parameters are strings, so the numeric idx is sent as text.
        params.put("idx", String.valueOf(board.getIdx()));

        CustomVolley.init(activity).add(new CustomRequest(Request.Method.POST, Global.BOARD_REPLE, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String code = response.getString("code");
                    response.getString("message");
                    JSONObject object = response.getJSONObject("data");
                    // Only the code string "200" changes the list and the count; any other code
                    // leaves both as they were.
                    if (code.equals("200")) {
                        JSONArray jsonArray = object.getJSONArray("list");
                        // Clearing first makes a reload replace the rows instead of appending to
                        // them.
                        alReple.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.getJSONObject(i);
                            BoardReple reple = new BoardReple();
                            reple.setUserid(item.getLong("userId"));
                            reple.setUserName(item.getString("userName"));
                            reple.setIcon(item.getInt("icon"));
                            reple.setReple(item.getString("reple"));
                            reple.setDate(item.getString("instdt"));
                            alReple.add(reple);
                        }
                        adapter.notifyDataSetChanged();

                        // The count is taken from the rows actually received, not from the count
                        // the post arrived with.
                        board.setRepleCount(alReple.size());
                        tvRepleCount.setText("댓글 " + board.getRepleCount());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try, so the dialog closes even when the JSON lacks a key and
                // JSONException is caught.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        }));
    }

    /**
     * 댓글 작성 요청
     */
    void requsetRepleAdd() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("idx", String.valueOf(board.getIdx()));
        params.put("userId", String.valueOf(userId));
        params.put("userName", userName);
        params.put("icon", String.valueOf(icon));
        // The text is trimmed here the same way setBtnReple trimmed it for its check.
        params.put("reple", etReple.getText().toString().trim());

        CustomVolley.init(activity).add(new CustomRequest(Request.Method.POST, Global.BOARD_REPLE_ADD, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Dismissed at once, but on success requsetReple shows it again, so the dialog
                // stays visible until the reloaded list has arrived.
                progressDialog.dismiss();
                try {
                    String code = response.getString("code");
                    response.getString("message");
                    JSONObject object = response.getJSONObject("data");
                    if (code.equals("200")) {
                        // The count comes from the server's reple_count in the data object.
                        board.setRepleCount(object.getInt("reple_count"));
                        tvRepleCount.setText("댓글 " + board.getRepleCount());
                        // The field is cleared only on code 200, so a refused reply keeps its text
                        // in the box.
                        etReple.setText("");
                        Toast.makeText(activity, "댓글을 작성했습니다.", Toast.LENGTH_SHORT).show();

                        // Reloads the list so the new reply appears with the author's name and
                        // icon.
                        requsetReple();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        }));
    }
}
