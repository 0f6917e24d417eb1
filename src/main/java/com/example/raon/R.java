package com.example.raon;

public final class R {
    private R() {}

    public static final class color {
        public static int black=2131034145;
        public static int purple_200=2131034203;
        public static int purple_500=2131034204;
        public static int purple_700=2131034205;
        public static int teal_200=2131034218;
        public static int teal_700=2131034219;
        public static int white=2131034224;

        private color() {}
    }
    public static final class drawable {
        public static int baseline_camera_alt_24=2131165264;
        public static int dog1=2131165292;
        public static int eyes=2131165293;
        public static int eyes_hidden=2131165294;
        public static int gallery=2131165295;
        public static int ic_launcher_background=2131165304;
        public static int ic_launcher_foreground=2131165305;
        public static int icon_receipt=2131165306;
        public static int icon_right_arrow_96=2131165307;
        public static int icon_shopping_bag=2131165308;
        public static int kakao_login_medium_wide=2131165309;
        public static int kakaotalk_sharing_btn_small=2131165310;
        public static int oauth_image=2131165324;
        public static int outline_person_24=2131165325;
        public static int profile_image_cat=2131165326;
        public static int raon_icon=2131165327;
        public static int user_icon=2131165331;

        private drawable() {}
    }
    public static final class mipmap {
        public static int ic_launcher=2131492864;
        public static int ic_launcher_foreground=2131492865;
        public static int ic_launcher_round=2131492866;

        private mipmap() {}
    }
    public static final class string {
        public static int app_name=2131558428;

        private string() {}
    }
    public static final class style {
        public static int Theme_FoodDelivery=2131624207;

        private style() {}
    }
    public static final class xml {
        public static int backup_rules=2131755008;
        public static int data_extraction_rules=2131755009;

        private xml() {}
    }
}
