/*
 * Full-screen viewer for one image: onCreate binds the views, reads the url extra and hands it to
 * Picasso, which loads it asynchronously into img_image. The back button only finishes the
 * activity.
 */
package com.rensarix.lastdayonearthwiki.pro.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.rensarix.lastdayonearthwiki.pro.R;

public class ImageActivity extends AppCompatActivity {

    private String url;

    @BindView(R.id.img_back)
    protected ImageView mImgBack;

    @BindView(R.id.img_image)
    protected ImageView mImgImage;

    private void init() {
        // The url extra is the raw link that DetailActivity's link handler passes on, and it must
        // be present because showImage calls replace on it.
        url = getIntent().getStringExtra("url");
    }

    private void showImage() {
        url = url.replace("http://", "https://");
        Picasso.with(ImageActivity.this).load(url).into(mImgImage);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        init();
        showImage();
    }

    @OnClick(R.id.img_back)
    protected void back() {
        finish();
    }
}
