// Stand-in for the UC game SDK: its exit prompt, a window over the game.
package cn.uc.gamesdk.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.uc.gamesdk.UCGameSdk;

public class a implements View.OnClickListener {
	private final WindowManager windowManager;
	private final LinearLayout view;

	public a(Activity activity) {
		windowManager = activity.getWindowManager();
		view = new LinearLayout(activity);
		addButton("Exit");
		addButton("Cancel");
		windowManager.addView(view, new WindowManager.LayoutParams());
	}

	private void addButton(String word) {
		Button button = new Button(view.getContext());
		button.setText(word);
		button.setOnClickListener(this);
		view.addView(button);
	}

	static View a(a prompt) {
		return prompt.view;
	}

	@Override
	public void onClick(View button) {
		new Handler(Looper.getMainLooper()).post(new a$1(this, windowManager));
		UCGameSdk.defaultSdk().post(view.indexOfChild(button) == 0 ? 15 : 16, ((Button) button).getText().toString());
	}
}
