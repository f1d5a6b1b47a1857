/*
 * Menu screen of the app: onCreateResources builds menuScene and loads its resources, then
 * onCreateScene attaches it, so the scene has to exist before it is attached. pickImage and
 * myVideos hand off to the system's image picker and video viewer.
 */
package com.AldaRen.VideoMakerWithMusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

public class MenuActivity extends BaseActivityAndengine {

    MenuScene menuScene;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        saveOpenApp();
    }

    @Override
    protected void onCreateResources() {
        menuScene = new MenuScene(this);
        menuScene.loadResource();
    }

    @Override
    protected void onCreateScene() {
        menuScene.attach();
    }

    public void pickImage() {
        startActivity(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    public void myVideos() {
        startActivity(new Intent(Intent.ACTION_VIEW, MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
    }
}
