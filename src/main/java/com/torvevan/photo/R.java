package com.torvevan.photo;

public final class R {
	public static final class anim {
		public static final int push_down_out = 2130968576;
		public static final int push_up_in = 2130968577;
	}

	public static final class dimen {
		public static final int bannerTextPadding = 2131165220;
		public static final int gridHorizontalPadding = 2131165219;
		public static final int gridVerticalPadding = 2131165218;

		public static final int indicatorHeight = 2131165221;
		public static final int largePadding = 2131165225;
		public static final int midPadding = 2131165222;
		public static final int spiritHeight = 2131165224;
		public static final int spiritWidth = 2131165223;
		public static final int stdPadding = 2131165217;
	}

	public static final class drawable {

		public static final int bg_grey_stroke_normal = 2130837633;
		public static final int bg_grey_stroke_press = 2130837634;
		public static final int sel_user_cancel_btn = 2130837798;
		public static final int ic_launcher = 2130837675;
	}

	public static final class id {
		public static final int btnPhoto = 2131296564;
		public static final int btnCapture = 2131296565;
		public static final int btnCanel = 2131296566;
	}

	public static final class layout {
		public static final int view_popup_button = 2130903151;
	}

	public static final class string {
		public static final int lanuchCapture = 2131361813;
		public static final int launchGallery = 2131361812;
		public static final int cancel = 2131361814;
		public static final int app_name = 2131361811;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131427417;
		public static final int AppTheme = 2131427418;
		public static final int DialogAnimation = 2131427425;
		public static final int GreyStrokeBtn = 2131427426;
		public static final int popupDialog = 2131427424;
	}
}
