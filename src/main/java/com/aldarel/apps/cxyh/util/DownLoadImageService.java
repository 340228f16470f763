/*
 * Loads an image by URL with Glide, saves it through BitmapSavaUtil and shows a toast with the
 * outcome. run blocks on the Glide request, so it is meant for a worker thread. The handler posts
 * the result message back to the thread that built the object.
 */
package com.aldarel.apps.cxyh.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.Glide;

//下载分享图片
public class DownLoadImageService implements Runnable{
    public String imageUrl;
    public static Context getContext(DownLoadImageService s) {
        return s.context;
    }

    public Context context;
    public Handler handler;
    public DownLoadImageService(Context context, String imageUrl)
    {
        this.imageUrl = imageUrl;
        this.context = context;
        // The handler binds to the looper of the constructing thread, so the constructor must run
        // on a thread with a looper, normally the main thread, where the toasts appear.
        handler = new MyHandler();
    }
    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            // Integer.MIN_VALUE as both sizes asks Glide for the image at its original size; get()
            // blocks until loading ends or fails.
            bitmap = Glide.with(context).asBitmap().load(imageUrl).submit(Integer.MIN_VALUE,Integer.MIN_VALUE).get();
            if (bitmap != null) {
                BitmapSavaUtil.saveBitmap(bitmap,context,true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // The code sent depends only on whether a bitmap was loaded: 0 shows the saved toast
            // and 1 the failure toast.
            if(bitmap!=null){
                sendResult(0);
            }else{
                sendResult(1);
            }
        }
    }
    public class MyHandler extends Handler{
        private MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastUtil.showToastWithDuration(getContext(DownLoadImageService.this),"保存至相册！",ToastUtil.duration);
                    break;
                case 1:
                    ToastUtil.showToastWithDuration(getContext(DownLoadImageService.this),"保存失败！",ToastUtil.duration);
                    break;
            }
        }
    }
    public final void sendResult(int what){
        Message msgFail = handler.obtainMessage(what);
        handler.sendMessage(msgFail);
    }
}
