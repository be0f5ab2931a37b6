/*
 * Shows a cancelable pop-up with a job icon, a title and a description. The constructor only
 * stores the job name, title and text. When the dialog is first created, onCreate sets up the
 * window, inflates the layout, fills the two text views and passes the job name to setJobImage.
 * setJobImage maps the Korean job name to a remote image address and loads it asynchronously with
 * Glide into the icon view. When the load succeeds or fails, the progress bar is hidden.
 */
package com.dravanix.skilltree.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravanix.skilltree.R;

/**
 * Dialog subclass whose content is fixed at construction and cannot be changed afterwards. Android
 * calls onCreate once, the first time the dialog is created or shown, so the views are bound only
 * then.
 */
public class Dialog_Hyper_Ability extends Dialog{

    /**
     * Korean job name used as the switch key in setJobImage. It must match one of the case labels
     * exactly, including spacing and the parenthesised variants, to get an icon.
     */
    private String job;

    /**
     * Always refers to this same instance. The close button's listener and getDialog go through it
     * instead of using this directly.
     */
    private Dialog dialog;
    /**
     * Host activity. It is passed to the Dialog constructor and to Glide.with, so image requests
     * are tied to this activity's lifecycle.
     */
    private Activity activity;

    /**
     * Only stores the arguments. No view work happens here, because the views do not exist until
     * onCreate runs setContentView.
     */
    public Dialog_Hyper_Ability(Activity activity, String job, String title, String desc) {
        super(activity);
        this.activity = activity;
        // Set before anything can call getDialog, so getDialog never returns null once the object
        // is constructed.
        this.dialog = this;
        this.job = job;
        // These assignments run after the field initializers that set title and desc to empty
        // strings, so the passed values win. A null passed here stays null.
        this.title = title;
        this.desc = desc;
    }


    /**
     * Returns the dialog itself. onCreate uses it to set outside-touch cancelling.
     */
    public Dialog getDialog()
    {
        return this.dialog ;
    }


    /**
     * Declared below the constructor, but Java runs field initializers before the constructor
     * body, so this default is only seen if the constructor did not assign it.
     */
    private String title = "";
    private String desc = "";

    /**
     * Builds the whole UI in one pass. The window settings come first, setContentView comes next,
     * and only then are views looked up, because findViewById returns null before the layout is
     * inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the fullscreen flag to the dialog's own window, so the system status bar is
        // hidden while it is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The transparent background removes the default dialog frame, so only the layout's own
        // drawing is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView. Moving this call below that
        // line makes Android throw when the content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Tapping outside the window dismisses the dialog. Together with setCancelable(true), the
        // back key also cancels it.
        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_hyper_ability);

        // The icon view is filled asynchronously by setJobImage. It can stay empty for a while
        // after the dialog appears.
        ImageView img_job = (ImageView)findViewById(R.id.job_icon);
        // Declared final so the anonymous Glide listener in setJobImage can capture it. The
        // spinner stays visible until that listener hides it.
        final ProgressBar pb = (ProgressBar)findViewById(R.id.progress);

        TextView strTitle = (TextView)findViewById(R.id.strTitle);
        TextView strDesc = (TextView)findViewById(R.id.strDesc);

        // Starts the image request before the texts are set. The request runs in the background,
        // so the order only affects when loading begins.
        setJobImage(job, img_job, pb);

        strTitle.setText(title);
        // Every ", " in the description becomes a line break. For example "A, B, C" shows as three
        // lines. A comma without a following space is left as is, and a null desc makes replace
        // throw NullPointerException.
        strDesc.setText(desc.replace(", ", "\n"));


        // The only explicit close control. Outside touch and back also close the dialog because of
        // the cancel settings above.
        Button btnClose = (Button) findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses through the stored field, which is the same instance as this dialog.
                dialog.dismiss();
            }
        });
    }

    /**
     * Chooses the icon address by exact string match on the job name, then starts a Glide load
     * into imageView. The progress bar is hidden from Glide's callbacks once the request finishes
     * either way. It returns right after starting the request, without waiting for the image.
     */
    private void setJobImage(String job, ImageView imageView, final ProgressBar pb){
        // Stays empty when no case below matches the job name. The empty value is still passed to
        // Glide unchanged.
        String url = "";

        // A String switch compares with equals after hashCode, so labels are case- and
        // space-sensitive. A null job throws NullPointerException here before any image work
        // starts.
        switch(job){
            // Each case only assigns the address and breaks. A missing break would let a later
            // case overwrite the address with a different job's icon.
            case "히어로":
                url = "http://postfiles7.naver.net/MjAxNzExMDdfMTg2/MDAxNTA5OTg1MTI0OTc3.BxRpVeW9Afd1kF0Obj4tu2mFPfxBYqrEJ1dt3QZLlnUg.HmMwOG-mF-zwJjOn2aYY8Kzdi0b6OTlZHAwk2XzARfYg.PNG.sampleuser/hero_icon.png?type=w1";
                break;
            case "팔라딘":
                url = "http://postfiles12.naver.net/MjAxNzExMDdfMjg2/MDAxNTA5OTg1MTMyMjgw.AOU9z9hfXq81ARrd3plh9BIBAHKjWeq5YDbqFcqEGsUg.1jvwPNZ9uVS6XuR4sVbB9Pydbfcj5ZJO-c9ZI17YIaQg.PNG.sampleuser/%ED%8C%94%EB%9D%BC%EB%94%98.png?type=w1";
                break;
            case "다크나이트":
                url = "http://postfiles8.naver.net/MjAxNzExMDdfMTYy/MDAxNTA5OTg1MTI1NDY3.qQo-oilHU_wGoEUJpCJ8mccato0hkpFzILLKfYcog8cg.n_FIbHUHWT_LXl2OYDpDUV0Q1xG-xAWovsjNSUORFYUg.PNG.sampleuser/%EB%8B%A4%ED%81%AC%EB%82%98%EC%9D%B4%ED%8A%B8.png?type=w1";
                break;
            // The parenthesised suffix is part of the key. The two variants of this job name map
            // to two different images.
            case "아크메이지(불,독)":
                url = "http://postfiles11.naver.net/MjAxNzExMDdfMTUw/MDAxNTA5OTg1MTI5NTg4.vGxaQNPr-DyoE7V_Ss5NsReUjc6cvYeKByGxJz_DD3gg.iupxsxQwJZ3A_c1Uz0nWI3IW97OjR-9H_mIEcTBd2lAg.PNG.sampleuser/%EC%95%84%ED%81%AC%EB%A9%94%EC%9D%B4%EC%A7%80%28%EB%B6%88%2C%EB%8F%85%29.png?type=w1";
                break;
            case "아크메이지(썬,콜)":
                url = "http://postfiles5.naver.net/MjAxNzExMDdfMjM3/MDAxNTA5OTg1MTI5NzU2.Icrvl9IS9A3FQQ6ouqV_o0cbYvcUIVzO3Z8DoLWIph8g.orLgOH1OoGeOTqlL2FjtVXUYXdaCuktBm3GtxRs2M80g.PNG.sampleuser/%EC%95%84%ED%81%AC%EB%A9%94%EC%9D%B4%EC%A7%80%28%EC%8D%AC%2C%EC%BD%9C%29.png?type=w1";
                break;
            case "비숍":
                url = "http://postfiles16.naver.net/MjAxNzExMDdfMjc1/MDAxNTA5OTg1MTI4NDYw.lTVOKb7-R4nZTRZzwValkYWbK2Aya3EEKifper15eWsg.adK2J6Vu1Ixr54Dl2aF4AWotX46DtVtRsqqTUfaHYzAg.PNG.sampleuser/%EB%B9%84%EC%88%8D.png?type=w1";
                break;
            case "보우마스터":
                url = "http://postfiles16.naver.net/MjAxNzExMDdfMjUz/MDAxNTA5OTg1MTI4MDk5.2qx_76IHggLRI1YtOr9FNXoEmHCI6GNRaP0Ga6XH8Jcg.hkL9iPaUA5n2acL9OtCxB1SihpqOUVSadWI_80f5__sg.PNG.sampleuser/%EB%B3%B4%EC%9A%B0%EB%A7%88%EC%8A%A4%ED%84%B0.png?type=w1";
                break;
            case "신궁":
                url = "http://postfiles10.naver.net/MjAxNzExMDdfNTUg/MDAxNTA5OTg1MTI5MTM5.-zOXfeYnEPz5OSboxw_FqMWLEwxaPeBV9hfe_lZ4w1cg.mqDhFr2X21-Ao-WSSHBS44lw6DpZHPP3Jfiv1trmhTIg.PNG.sampleuser/%EC%8B%A0%EA%B6%81.png?type=w1";
                break;
            case "나이트로드":
                url = "http://postfiles14.naver.net/MjAxNzExMDdfMjk5/MDAxNTA5OTg1MTI1MTQx.qqZaq12QO-fHJkzTvPj60c_93oay3gcc722J_aIDWusg.4ctJPzXbMqC-Grc4iyE2BgZnT8j8IkSJMVilb9ioEtgg.PNG.sampleuser/%EB%82%98%EC%9D%B4%ED%8A%B8%EB%A1%9C%EB%93%9C.png?type=w1";
                break;
            case "섀도어":
                url = "http://postfiles2.naver.net/MjAxNzExMDdfMjIz/MDAxNTA5OTg1MTI4NTk4.ZBPPl5DFAtdr1SxFCyVWYAyjnKOAr33Sx5PRBvZ4cNog.4a4CR4LTDUHMHOs3cXnYCxpq_5F8NxIm99IKol_G0log.PNG.sampleuser/%EC%84%80%EB%8F%84%EC%96%B4.png?type=w1";
                break;
            case "듀얼블레이드":
                url = "http://postfiles7.naver.net/MjAxNzExMDdfMTMy/MDAxNTA5OTg1MTI1ODUw._n8Tv_JqTMNyJSVn-y0Ff6b56xT58m7sw9H2bwjOCHMg.iSVEF-4FxjjPglroSUuTQCjti_b08x8-1pMPoqGvsdgg.PNG.sampleuser/%EB%93%80%EC%96%BC%EB%B8%94%EB%A0%88%EC%9D%B4%EB%93%9C.png?type=w1";
                break;
            case "바이퍼":
                url = "http://postfiles14.naver.net/MjAxNzExMDdfMTc1/MDAxNTA5OTg1MTI3NTg2.qd_ISyxKtmP11tPeJPVZpnxXl-emOeDgFxObt3I6zj8g.lXbDIq4GMQ4YvSmysus8jlHkaMqSwyLeYODekXNRFgUg.PNG.sampleuser/%EB%B0%94%EC%9D%B4%ED%8D%BC.png?type=w1";
                break;
            case "캡틴":
                url = "http://postfiles13.naver.net/MjAxNzExMDdfMjM0/MDAxNTA5OTg1MTMxODE0.km8r_hBFywbaGmiGgQ3ylXfO_y0FvMiugYHA8YD8FwIg.nVVTj6g1WP6-AOayVGF8wrhWWdeRiS9y8SBBLdVN-tAg.PNG.sampleuser/%EC%BA%A1%ED%8B%B4.png?type=w1";
                break;
            case "캐논슈터":
                url = "http://postfiles8.naver.net/MjAxNzExMDdfMTA5/MDAxNTA5OTg1MTMxNjcz.hlU4TIsUjdB9IQfKo-eN_njj5QA6OQmSJIxNupzzCV8g.0WN8Uk8cbET2if1HySBUTZbIS2Hgj5ZpWxqIG0hh0GMg.PNG.sampleuser/%EC%BA%90%EB%85%BC%EC%8A%88%ED%84%B0.png?type=w1";
                break;
            case "미하일":
                url = "http://postfiles7.naver.net/MjAxNzExMDdfMTQ4/MDAxNTA5OTg1MTI3MjMy.bkS7GbFgcOrFrNwX_AU7Gc6OQKimat8SwpLxw3cDy8Mg.fF1NTjLTyFnGgCRGw7SzPzwZKzkrgQzv2ECN7PVWpBUg.PNG.sampleuser/%EB%AF%B8%ED%95%98%EC%9D%BC.png?type=w1";
                break;
            case "소울마스터":
                url = "http://postfiles4.naver.net/MjAxNzExMDdfMiAg/MDAxNTA5OTg1MTI4NzY1.9G1AwpVMSC7wM-gIZ3lGzu39pBOoUmpnMHArh7hEjFIg.09zhXbGW0FBuk9PFeKIdgB4w-XBfJm0Kiv6Eoz-gwtAg.PNG.sampleuser/%EC%86%8C%EC%9A%B8%EB%A7%88%EC%8A%A4%ED%84%B0.png?type=w1";
                break;
            case "플레임위자드":
                url = "http://postfiles3.naver.net/MjAxNzExMDdfNjMg/MDAxNTA5OTg1MTMyNTYx.8EFMeEdLWZ7Czk8e_pF2qDM7iVbWUhpOmdbs1vvw6Scg.GNWGtypjwf2IpLktSwd75FWwyn4KWy8Gqvx-fsEIhIUg.PNG.sampleuser/%ED%94%8C%EB%A0%88%EC%9E%84%EC%9C%84%EC%9E%90%EB%93%9C.png?type=w1";
                break;
            case "윈드브레이커":
                url = "http://postfiles10.naver.net/MjAxNzExMDdfNjIg/MDAxNTA5OTg1MTMwNTk3.ofJviGXIZev5VbWW9gXJZumpmodFvl8AAsRgudOGPfAg.bO2TYuSM_nFGPHLMmlpsYhF40KCk3avOPUHxmI_fHxAg.PNG.sampleuser/%EC%9C%88%EB%93%9C%EB%B8%8C%EB%A0%88%EC%9D%B4%EC%BB%A4.png?type=w1";
                break;
            case "나이트워커":
                url = "http://postfiles11.naver.net/MjAxNzExMDdfMTU5/MDAxNTA5OTg1MTI1MzIy.xMNNA7Swj3h4GoWvUoSXWE7s0gOdJo8wI_TfswTtAisg.FL2TTwfklvRZQa3JoPaPRVa54dvVE3DcQDRxf73cyqIg.PNG.sampleuser/%EB%82%98%EC%9D%B4%ED%8A%B8%EC%9B%8C%EC%BB%A4.png?type=w1";
                break;
            case "스트라이커":
                url = "http://postfiles14.naver.net/MjAxNzExMDdfMTU0/MDAxNTA5OTg1MTI4OTQ5.omOTZBYoK4ArLbAMXVFID65f4zuz9e51otpCdOlh_eYg.nsyfLJokQktiD3rRvuKiV9760fMkhhbQDbNHs7Rj56gg.PNG.sampleuser/%EC%8A%A4%ED%8A%B8%EB%9D%BC%EC%9D%B4%EC%BB%A4.png?type=w1";
                break;
            case "데몬슬레이어":
                url = "http://postfiles13.naver.net/MjAxNzExMDdfOCAg/MDAxNTA5OTg1MTI1NjE5.vUquI-EwfZ3KxT1dkz3z-b2Yj0NcFXQK25KJzhaSkJEg.DAW6EBl_xAgBcngUgwvyhu2gGzccIz4-oEzdf_JdABUg.PNG.sampleuser/%EB%8D%B0%EB%AA%AC%EC%8A%AC%EB%A0%88%EC%9D%B4%EC%96%B4.png?type=w1";
                break;
            case "데몬어벤져":
                url = "http://postfiles14.naver.net/MjAxNzExMDdfMTcz/MDAxNTA5OTg1MTI1NzQw.tqQDwrIVq9n48bAQuJRBFfna83wnjFeezlMi7MKBMBgg.lJGmMnEjkJqq0tZaK1cQHkVNp8GtToE-2Vv8aIusdx8g.PNG.sampleuser/%EB%8D%B0%EB%AA%AC%EC%96%B4%EB%B2%A4%EC%A0%B8.png?type=w1";
                break;
            case "블래스터":
                url = "http://postfiles15.naver.net/MjAxNzExMDdfMjg2/MDAxNTA5OTg1MTI4MjQ0.0XIx3PGGXYLVFFS79tzCVbpr0fix0Fl8q4wgpiV5Vscg.YAId5HVvl1yB6FbCdzG6zAyMf3BuSs0wI3f0zuMTbZQg.PNG.sampleuser/%EB%B8%94%EB%9E%98%EC%8A%A4%ED%84%B0.png?type=w1";
                break;
            case "배틀메이지":
                url = "http://postfiles16.naver.net/MjAxNzExMDdfMTc5/MDAxNTA5OTg1MTI3OTYy.2cD7m6KovbltgPMakxa4In97LDvTXdRzAGPjYdJBL6gg.gmk-rtGDFxMGMk_fbFdgOQdn40MvmZ0jRmBaEuZl270g.PNG.sampleuser/%EB%B0%B0%ED%8B%80%EB%A9%94%EC%9D%B4%EC%A7%80.png?type=w1";
                break;
            case "와일드헌터":
                url = "http://postfiles3.naver.net/MjAxNzExMDdfNzIg/MDAxNTA5OTg1MTMwMzA2.IN04BcMirKW2KaTq8IkIOSPRUT-1wA22d1O5d83XOA4g.Ed3F3fwAeFO5jBryIMJRKgyaEXBpwUtLx3o54EArJrcg.PNG.sampleuser/%EC%99%80%EC%9D%BC%EB%93%9C%ED%97%8C%ED%84%B0.png?type=w1";
                break;
            case "메카닉":
                url = "http://postfiles9.naver.net/MjAxNzExMDdfMTMg/MDAxNTA5OTg1MTI2MjY1.x3XsT6i_dKnv95hCRhYyt7LKhIx4mghgwkEkWk1q6rgg.Prf7TEp62FIRMvUYIT6j_D-YJbw7UbsM-5xjojUFnNYg.PNG.sampleuser/%EB%A9%94%EC%B9%B4%EB%8B%89.png?type=w1";
                break;
            case "제논":
                url = "http://postfiles8.naver.net/MjAxNzExMDdfMTQ5/MDAxNTA5OTg1MTMxMDc1.razRutvYM3z3s8yaaZP4VS26C4uuIzKOfAybz2k4CpYg.Oz4B5ZiYv7mBKx2w-NZmuHnB49k_pEbXA9KSS4MgLf0g.PNG.sampleuser/%EC%A0%9C%EB%85%BC.png?type=w1";
                break;
            case "아란":
                url = "http://postfiles3.naver.net/MjAxNzExMDdfOTgg/MDAxNTA5OTg1MTI5NDU3.cbFPT19zDL9uZvoCZP3MHFHsd5XIx8AT5vRnQj58gUkg.wwDU_89j7IYIYQFYNh13gSDZp4fkDwKd0C50wveB33Qg.PNG.sampleuser/%EC%95%84%EB%9E%80.png?type=w1";
                break;
            case "에반":
                url = "http://postfiles3.naver.net/MjAxNzExMDdfMTI0/MDAxNTA5OTg1MTI5OTgz.ZWfBp8FSNjvy-Jmk5H5M4oHgcii3ykXXm5YA80zrwvwg.cxGCKJ5H_8xC90EpK_QJneKvqjSDJZWF546lsPQUnPgg.PNG.sampleuser/%EC%97%90%EB%B0%98.png?type=w1";
                break;
            case "루미너스":
                url = "http://postfiles7.naver.net/MjAxNzExMDdfMTQ5/MDAxNTA5OTg1MTI1OTk5.CyXsyhoc_dCamg_EvK9U9mrAr8RJExdgndpqhno4YLwg.6WsV6gh1vR8fGTsMSAnrd2ReEY4ZgXPxyqi0EnJLfYUg.PNG.sampleuser/%EB%A3%A8%EB%AF%B8%EB%84%88%EC%8A%A4.png?type=w1";
                break;
            case "메르세데스":
                url = "http://postfiles15.naver.net/MjAxNzExMDdfMjY1/MDAxNTA5OTg1MTI2MTQ0.B_rxuI3gKL_usrrAeUF3lyt532zl5Ih5c43OaBUkQK8g.XKMdnVeUc4LMDUxCYWfFFt5wIetDqnxqwFVasekirg8g.PNG.sampleuser/%EB%A9%94%EB%A5%B4%EC%84%B8%EB%8D%B0%EC%8A%A4.png?type=w1";
                break;
            case "팬텀":
                url = "http://postfiles11.naver.net/MjAxNzExMDdfMjE4/MDAxNTA5OTg1MTMyNDA4.oKlBcJdrke-z9m-avPn6jHPP3o7U-lGnAVCA2NNro7Mg.9EazViWmb-Oc2zB9R9TQsZf4n34gT-XWkxekoQQaRv8g.PNG.sampleuser/%ED%8C%AC%ED%85%80.png?type=w1";
                break;
            case "은월":
                url = "http://postfiles13.naver.net/MjAxNzExMDdfMTM1/MDAxNTA5OTg1MTMwNzUy.wGTo59mMN5kv3v30N7Ua05pYXe9wcXEIWWvW5Ghk0NEg.REnC1LGNydJIFIqI2JsKZbTHZyW8mQ3FfgQz7N7nkk8g.PNG.sampleuser/%EC%9D%80%EC%9B%94.png?type=w1";
                break;
            case "카이저":
                url = "http://postfiles12.naver.net/MjAxNzExMDdfMjg4/MDAxNTA5OTg1MTMxNDcx.2kq6NqLlVl-Xqc1hCAFvxl4Nj36Dk7SD6pOxQNA7DkMg.b_PSh1Fyq9nkEcQpKCgtkR32ae2J6945EWo7JUjl77og.PNG.sampleuser/%EC%B9%B4%EC%9D%B4%EC%A0%80.png?type=w1";
                break;
            case "엔젤릭버스터":
                url = "http://postfiles15.naver.net/MjAxNzExMDdfNzcg/MDAxNTA5OTg1MTMwMTMy.FL77eNp2rSvlTEVFiiuKsk4ztP5cOb6KdwwLdE8wUIMg.5sAmYncXTDlfXOE9vcsOwoZkSyPFfMvcWB5QSxskIGIg.PNG.sampleuser/%EC%97%94%EC%A0%A4%EB%A6%AD%EB%B2%84%EC%8A%A4%ED%84%B0.png?type=w1";
                break;
            case "카데나":
                url = "http://postfiles3.naver.net/MjAxNzExMDdfMjI4/MDAxNTA5OTg1MTMxMzQz.D0x4ABP9bRClZFdWWwvSJs2XfoVyhO2iynXBUfqFXacg.33TTnbgPWvcBSIwzB9nipU-97lvC1BX91SvenNrSI8cg.PNG.sampleuser/%EC%B9%B4%EB%8D%B0%EB%82%98.png?type=w1";
                break;
            case "일리움":
                url = "http://postfiles9.naver.net/MjAxNzExMDdfMTA3/MDAxNTA5OTg1MTMwOTEw.nwjHacfmMXlDC1oYW3NbghO4-D48mzEVIK7a8ZKXg5Qg.R2iUS9ACCGQNjvZ9cNqhngWClvnzRdGal4K38PbMAbcg.PNG.sampleuser/%EC%9D%BC%EB%A6%AC%EC%9B%80.png?type=w1";
                break;
            case "제로":
                url = "http://postfiles9.naver.net/MjAxNzExMDdfMjg0/MDAxNTA5OTg1MTMxMjA0.83KWWeWOWT-OW_7ouB9D5VNNsSB6MVSWklRQSm0H_AQg.2-g_Sri0S8-JpMmYQrQvy5gxv4q1beY8ybUEu_BNFK0g.PNG.sampleuser/%EC%A0%9C%EB%A1%9C.png?type=w1";
                break;
            case "키네시스":
                url = "http://postfiles3.naver.net/MjAxNzExMDdfMjQ3/MDAxNTA5OTg1MTMxOTY1.XF6yMRDdD_2ij1AX7NCmBcj5cpB4blbAfOpEQVZrmp8g.NsX0r5LrNor2DkNO5wQu7URYxOhH_lfMosJ44OLJD-Mg.PNG.sampleuser/%ED%82%A4%EB%84%A4%EC%8B%9C%EC%8A%A4.png?type=w1";
                break;
            // Last mapped job. Any name not listed falls through the switch with url still empty.
            case "아크":
                url = "http://postfiles14.naver.net/MjAxODAxMDJfMjE5/MDAxNTE0ODI1MDkzNTcx.D4j0Vg1paZhJgorExl110sW6izxnwv8sKEplmD-74B8g.1dxpPA38KoYqOls45me3hqCkG1d4Vx5VHiTQoVO1rq0g.PNG.sampleuser/%EC%95%84%ED%81%AC.png?type=w1";
                break;
        }

        // Glide.with(activity) binds the request to the activity, so it is paused or cleared with
        // the activity's lifecycle. into(imageView) also replaces any earlier request on the same
        // view.
        Glide.with(activity).load(url).listener(new RequestListener<Drawable>() {
            // Called on the main thread when the request fails, so touching the progress bar's
            // visibility here is allowed.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Hides the spinner on failure too, so it does not keep spinning when the icon
                // cannot be loaded.
                pb.setVisibility(View.GONE);
                // Returning false lets Glide carry on with its default failure handling on the
                // target instead of treating the event as consumed.
                return false;
            }

            // Called once the drawable is ready, just before Glide hands it to the target view.
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // GONE removes the spinner from layout entirely, so the space it took is given
                // back to the surrounding views.
                pb.setVisibility(View.GONE);

                // Returning false lets Glide set the drawable into imageView itself. Returning
                // true would leave the view empty unless the listener set the image.
                return false;
            }
        }).into(imageView);
    }
}
