package com.evneren.hcomm.ImageSelect;

import java.util.List;

/**
 * Taken by BaseFragment.startImg; called once every picked image has uploaded.
 */
public interface GetImageSuccessCallback {
        /**
         * @param requestCode 请求code
         * @param info 返回的图片信息
         * @param host 服务器域名
         * @param selectedPath 选中的图片的本地路径
         */
        void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> info, String host,List<String> selectedPath);

}
