/*
 * Shows one ranked character as a card and lets the user save or share a snapshot of it as a JPEG.
 * onCreate binds the views, then setInit reads the TotalRank from the "info" extra. requsetRank
 * fills the card and starts a chain of requsetDojang, requsetUnion and requsetSeed, each of which
 * looks the character up by nick through RankHelper and fills one field. The progress dialog is
 * shown at the start of the chain and dismissed at its end or on an exception. Save and share both
 * copy contentView's drawing cache into capture and set isShare, then call imageSave directly or
 * after the storage permission result; isShare decides whether the written file is shared or just
 * announced.
 */
package com.dravanix.skilltree.Rank;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravanix.skilltree.Global;
import com.dravanix.skilltree.R;
import com.dravanix.skilltree.Rank.DTO.TotalRank;
import com.dravanix.skilltree.Tools.ProgressDialog;
import com.dravanix.skilltree.Tools.RankHelper;
import com.dravanix.skilltree.Tools.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class RankCardActivity extends Activity{
    Activity activity;
    ProgressDialog progressDialog;
    SharedPreferences settings;
    TotalRank totalRank;

    /**
     * These defaults apply when the launching intent leaves out the matching extras.
     */
    String total_rank_cateType = "recent";
    int dojang_cateType = 2;
    int dojang_week = 0;
    int seed_week = 0;

    @BindView(R.id.contentView)
    LinearLayout contentView;

    /**
     * Kept as a field because the permission callback has to save the bitmap taken before the
     * permission request.
     */
    Bitmap capture;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    final int REQUST_PERMISSION = 100;

    @BindView(R.id.ivCharacter)
    ImageView ivCharacter;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvPopular)
    TextView tvPopular;
    @BindView(R.id.tvGuild)
    TextView tvGuild;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.tvUnion)
    TextView tvUnion;
    @BindView(R.id.tvDojang)
    TextView tvDojang;
    @BindView(R.id.tvSeed)
    TextView tvSeed;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.btnClose)
    Button btnClose;

    /**
     * Set by the save or share button and read by imageSave after the file is written.
     */
    boolean isShare = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_card);
        // Views must be bound before setInit, because setInit fills them through requsetRank;
        // setUI must create the progress dialog before requsetRank shows it.
        ButterKnife.bind(this);

        setUI();
        setInit();
    }

    void setUI(){
        activity = this;
        progressDialog = new ProgressDialog(activity);
    }

    void setInit() {
        settings = getSharedPreferences("settings", Activity.MODE_PRIVATE);
        Intent intent = getIntent();
        // Expects the TotalRank that PopRankFragment puts under "info".
        totalRank = (TotalRank) intent.getSerializableExtra("info");

        // Overrides the default only when the extra is present.
        if (intent.getStringExtra("total_rank_cateType") != null) {
            total_rank_cateType = intent.getStringExtra("total_rank_cateType");
        }
        dojang_cateType = intent.getIntExtra("dojang_cateType", 2);
        dojang_week = intent.getIntExtra("dojang_week", 0);
        seed_week = intent.getIntExtra("seed_week", 0);

        requsetRank();

    }

    /**
     * Writes the bitmap to a SkillTree folder on external storage, named from Global.getDate with
     * pattern "yyyy-MM-dd-HH-mm-ss" plus ".jpeg". Two saves within the same second get the same
     * name.
     */
    void imageSave(Bitmap bitmap){
        progressDialog.show();
        String filename = Global.getDate("yyyy-MM-dd-HH-mm-ss") + ".jpeg";
        String SDCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String SDRoot = SDCardPath + "/SkillTree/";

        File root = new File(SDRoot);
        try {

            // If mkdirs fails, opening the stream below throws FileNotFoundException, which is
            // reported by the first handler.
            if (!root.isDirectory()) {
                //폴더가 없다면 폴더부터 생성함.
                root.mkdirs();
            }

            FileOutputStream stream = new FileOutputStream(SDRoot + filename);

            // compress returns false instead of throwing. That case becomes an IOException after
            // the stream is closed, so both kinds of failure reach the same toast-and-return
            // handling.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            stream.close();
            if (!written) throw new IOException("이미지를 쓰지 못했습니다.");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity, "이미지를 저장하는 중 오류가 발생하였습니다.", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "이미지를 저장하는 중 오류가 발생하였습니다.", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
            return;
        }

        // Tells the media scanner about the new file so it shows up in media apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + SDRoot + filename));
        sendBroadcast(intent);

        progressDialog.dismiss();

        if(isShare) {

            // Sharing uses a content URI from FileProvider, whose authority must match the
            // provider the app declares.
            Uri data = FileProvider.getUriForFile(activity, "com.dravanix.skilltree.fileprovider", new File(SDRoot + filename));

            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, data);
            share.setType("image/*");

            startActivity(Intent.createChooser(share, "공유하기"));
        }else{
            Toast.makeText(activity, "이미지를 저장하였습니다.", Toast.LENGTH_SHORT).show();
        }

    }


    @OnClick(R.id.btnSave)
    void setBtnSave(){
        // With the cache enabled, getDrawingCache returns a bitmap of the card as it is currently
        // drawn.
        contentView.setDrawingCacheEnabled(true);
        capture = contentView.getDrawingCache();

        isShare = false;

        // Runtime permission checks apply from API 23; older versions have storage access from
        // install and save directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int writePermission = this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if ((writePermission == PackageManager.PERMISSION_GRANTED) && (readPermission == PackageManager.PERMISSION_GRANTED)) {
                imageSave(capture);
            } else {
                // Saving continues in onRequestPermissionsResult, using the capture taken above.
                this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUST_PERMISSION);
            }
        } else {
            imageSave(capture);
        }
    }

    @OnClick(R.id.btnShare)
    void setBtnShare(){
        contentView.setDrawingCacheEnabled(true);
        capture = contentView.getDrawingCache();

        // Same flow as setBtnSave, except that imageSave will open a share chooser instead of
        // showing a toast.
        isShare = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int writePermission = this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if ((writePermission == PackageManager.PERMISSION_GRANTED) && (readPermission == PackageManager.PERMISSION_GRANTED)) {
                imageSave(capture);
            } else {
                this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUST_PERMISSION);
            }
        } else {
            imageSave(capture);
        }
    }

    @OnClick(R.id.btnClose)
    void setBtnClose(){
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any denied entry sends the user to the app's settings screen; otherwise the stored
        // capture is saved. An empty grantResults array leaves permission_result true, so
        // imageSave runs.
        switch (requestCode){
            case REQUST_PERMISSION:
                boolean permission_result = true;
                for (int result: grantResults) {
                    if(result == PackageManager.PERMISSION_DENIED){
                        permission_result = false;
                    }
                }

                if(!permission_result){
                    Toast.makeText(activity, "이미지 저장을 위해 권한을 허용해주세요.", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + getApplicationContext().getPackageName())));

                }else{
                    imageSave(capture);
                }

                break;
        }
    }

    /**
     * Fills the card from the intent data without a network call, then starts the RankHelper
     * chain, which dismisses the dialog shown here.
     */
    void requsetRank() {
        progressDialog.show();

        Glide.with(activity).load(totalRank.getImgURL()).into(ivCharacter);
        Glide.with(activity).load(totalRank.getIcon()).into(ivIcon);
        tvName.setText(totalRank.getNick());
        // Strips the prefix, so "Lv.250" is shown as "250".
        tvLevel.setText(totalRank.getLevel().replace("Lv.", ""));
        tvPopular.setText(totalRank.getPopular());
        tvGuild.setText(totalRank.getGuild());
        String job = totalRank.getJob();
        // A job "A" with detail "B" is shown as "A | B"; an empty detail leaves just "A".
        if (!totalRank.getDetail_job().equals("")) {
            job += " | " + totalRank.getDetail_job();
        }
        tvJob.setText(job);

        requsetDojang();

    }

    void requsetDojang() {
        // The "-" placeholder stays if no returned row has the same nick.
        tvDojang.setText("-");

        RankHelper rankHelper = new RankHelper(this);
        ArrayList<TotalRank> alRank;
        try {
            // Rows other than the character's may come back, so the loop picks the first exact
            // nick match and shows its exp and popular values on two lines.
            alRank = rankHelper.getUserRank(RankHelper.CATETYPE_DOJANG, 1, totalRank.getNick(), -1, 0);
            if (alRank.size() > 0) {
                for (TotalRank item: alRank) {
                    if (item.getNick().equals(totalRank.getNick())) {
                        tvDojang.setText(item.getExp() + "\n" + item.getPopular());
                        break;
                    }
                }
            }
            // The chain goes on only when no exception was thrown.
            requsetUnion();
        } catch (ExecutionException e) {
            e.printStackTrace();
            progressDialog.dismiss();
        } catch (InterruptedException e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    void requsetUnion() throws ExecutionException, InterruptedException {
        tvUnion.setText("-");
        NumberFormat numberFormat = NumberFormat.getNumberInstance();

        RankHelper rankHelper = new RankHelper(this);
        ArrayList<TotalRank> alRank = rankHelper.getUserRank(RankHelper.CATETYPE_UNION, 1, totalRank.getNick(), -1, 0);
        if (alRank.size() > 0) {
            for (TotalRank item: alRank) {
                if (item.getNick().equals(totalRank.getNick())) {
                    // Stores the union values on totalRank and shows the grade from
                    // Utils.getUnionGrade above the level. Under a locale that groups with commas,
                    // "8000" is shown as "Lv.8,000".
                    totalRank.setN4level(item.getExp());
                    totalRank.setDps(item.getPopular());
                    tvUnion.setText(Utils.getUnionGrade(totalRank.getN4level()) +  "\nLv."+numberFormat.format(Integer.valueOf(totalRank.getN4level())));
                    break;
                }
            }
        }
        requsetSeed();
    }

    void requsetSeed() throws ExecutionException, InterruptedException {
        tvSeed.setText("-");

        RankHelper rankHelper = new RankHelper(this);
        ArrayList<TotalRank> alRank = rankHelper.getUserRank(RankHelper.CATETYPE_SEED, 1, totalRank.getNick(), -1, 0);
        if (alRank.size() > 0) {
            for (TotalRank item: alRank) {
                if (item.getNick().equals(totalRank.getNick())) {
                    // Stores floor and duration on totalRank and shows them on two lines.
                    totalRank.setFloor(item.getExp());
                    totalRank.setDuration(item.getPopular());
                    tvSeed.setText(item.getExp() + "\n" + item.getPopular());
                    break;
                }
            }
        }
        // Dismissed here at the end of a chain that finished without an exception.
        progressDialog.dismiss();
    }
}
