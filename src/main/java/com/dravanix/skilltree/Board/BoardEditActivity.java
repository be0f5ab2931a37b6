/*
 * Lets the user write a new board post or edit an existing one, then saves it to the server.
 * onCreate binds the views, setUI wires the keyboard actions on the two fields, and setInit reads
 * the user's name, id and icon from the "settings" preferences. If the launching intent carries a
 * Board under "board", setInit fills the fields from it, which switches the screen into edit mode.
 * The Done button validates both fields and calls requsetBoardEdit, which sends a POST and, on
 * code "200", returns RESULT_OK (with the updated Board when editing) and closes.
 */
package com.dravanix.skilltree.Board;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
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
import com.dravanix.skilltree.Global;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Tools.ProgressDialog;
import com.dravanix.skilltree.Tools.Utils;
import com.dravanix.skilltree.Tools.Volley.CustomRequest;
import com.dravanix.skilltree.Tools.Volley.CustomVolley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BoardEditActivity extends AppCompatActivity {

    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvTitle)
    EditText tvTitle;
    @BindView(R.id.tvContext)
    EditText tvContext;
    @BindView(R.id.btnDone)
    Button btnDone;

    Activity activity;
    SharedPreferences settings;
    ProgressDialog progressDialog;

    /**
     * Non-null only in edit mode; its idx is sent with the request, and it is changed and returned
     * only after a successful save.
     */
    Board board;
    /**
     * icon, userId and userName come from settings with defaults 0, -1 and empty string when
     * nothing is stored, and are sent with every request as they are.
     */
    int icon;
    long userId;
    String userName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_edit);
        ButterKnife.bind(this);

        setUI();
        // Must follow setUI, because setInit builds the ProgressDialog and reads the preferences
        // through activity, which setUI assigns.
        setInit();
    }

    void setUI() {
        activity = this;

        tvTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the Next action; with a blank title (e.g. "   " trims to
                // length 0) focus stays on the title and an error is shown instead of moving to
                // the content field.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (v.getText().toString().trim().length() > 0) {
                        tvContext.requestFocus();
                    } else {
                        tvTitle.setError("제목을 입력해주세요.");
                    }
                } else {
                    // Any other action is left to the default editor handling.
                    return false;
                }
                return true;
            }
        });

        tvContext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the content field only hides the keyboard; saving still needs the Done
                // button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideKeyboard(activity, tvContext);
                } else {
                    return false;
                }
                return true;
            }
        });
    }

    void setInit() {
        progressDialog = new ProgressDialog(activity);
        settings = getSharedPreferences("settings", MODE_PRIVATE);

        userName = settings.getString("nickname", "");
        userId = settings.getLong("kakao_userID", -1);
        icon = settings.getInt("my_server", 0);

        ivIcon.setImageDrawable(Utils.getServerIcon(activity, icon));
        tvUserName.setText(userName);

        Intent intent = getIntent();
        // 기존의 게시물 수정
        if (intent.getSerializableExtra("board") != null) {
            board = (Board) intent.getSerializableExtra("board");

            tvTitle.setText(board.getTitle());
            tvContext.setText(board.getContext());
        } else {
            // No extra means a new post, so requsetBoardEdit omits idx and the success path
            // returns RESULT_OK without data.
            board = null;
        }


    }

    @OnClick(R.id.btnClose)
    void setBtnClose() {
        finish();
    }

    @OnClick(R.id.btnDone)
    void setBtnDone() {
        Utils.hideKeyboard(activity, tvContext);

        // The title is checked first, so only one error shows at a time; values are trimmed, so
        // whitespace-only input counts as empty.
        if (tvTitle.getText().toString().trim().length() == 0) {
            tvTitle.setError("제목을 입력해주세요.");
        } else if (tvContext.getText().toString().trim().length() == 0) {
            tvContext.setError("내용을 입력해주세요.");
        } else {
            requsetBoardEdit();
        }

    }

    void requsetBoardEdit() {
        // The dialog is dismissed in both listeners: after parsing on success, and after the toast
        // on error.
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        // idx is added only in edit mode; otherwise create and edit send the same parameters.
        if (board != null) {
            params.put("idx", String.valueOf(board.getIdx()));
        }
        params.put("userId", String.valueOf(userId));
        params.put("userName", userName);
        params.put("icon", String.valueOf(icon));
        params.put("title", tvTitle.getText().toString().trim());
        params.put("context", tvContext.getText().toString().trim());

        CustomVolley.init(activity).add(new CustomRequest(Request.Method.POST, Global.BOARD_EDIT, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    // message and data are read only so that they are required: if either is
                    // missing or data is not an object, JSONException skips the result and finish,
                    // leaving the screen open with the dialog dismissed.
                    String code = response.getString("code");
                    response.getString("message");
                    response.getJSONObject("data");

                    // Any other code leaves the activity open and shows the user nothing.
                    if (code.equals("200")) {

                        if (board != null) {
                            Intent intent = new Intent();

                            // The local Board is updated from the fields only after the server
                            // accepted the save, so a failed request leaves board unchanged.
                            board.setTitle(tvTitle.getText().toString().trim());
                            board.setContext(tvContext.getText().toString().trim());

                            intent.putExtra("board", board);

                            setResult(RESULT_OK, intent);
                        } else {
                            setResult(RESULT_OK);
                        }

                        if (board == null) {
                            Toast.makeText(activity, "게시글을 작성했습니다.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "게시글을 수정했습니다.", Toast.LENGTH_SHORT).show();
                        }



                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Still runs after finish(), because finish only schedules the activity to close.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP errors show a toast and keep the screen open, so the user can
                // retry with Done.
                Toast.makeText(activity, "일시적인 오류로 게시글을 저장하지 못했습니다.", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        }));
    }
}
