package com.ixrerix.healthy.yunnan.ui.home.jtys.change.add;

import java.io.File;
import java.util.List;

public class AddFamilyPeopleContract {

    interface Presenter {

        void loadNickNames();

        /**
         * zjlxId is the ID type's key ("1" the resident ID card); on success the view gets the
         * new member's residentId.
         */
        void bindDoctor(String zjlxId, String idCard, String mobile, String code, String nickName, String imagePath, boolean isFirstBind);

        void getSMSCode(String mobile);

        void uploadPictures(File file, String type);
    }

    interface BaseView {

        void onUploadIconSuccess(String imageUrl);

        void onUploadIconFaild(String message);

        void onSmsFaild(String message);

        void onSmsSuccess(String message);

        void loadNickNames(List<String> data);

        void onSuccess(String resultMsg);

        void onFaild(String message);

        void onFinsh();
    }
}
