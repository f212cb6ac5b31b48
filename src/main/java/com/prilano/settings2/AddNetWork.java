package com.prilano.settings2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quaranix.v3.patch1.visut.databinding.AddNetworkBinding;
import com.prilano.handler.HandlerAddNetWork;
import com.prilano.thread.AddNetWorkThread;
import com.prilano.thread.EditNetWorkThread;
import com.prilano.utils.Utils;

// Adds a library server, or edits the one ManageLibrary passes (extras "id", "name", "url")
public class AddNetWork extends AppCompatActivity {

	/**
	 * HandlerAddNetWork closes dialog 0, and on success also this page.
	 */
	public HandlerAddNetWork vHandlerAddNetWork = new HandlerAddNetWork(this);

	private AddNetworkBinding binding;
	private String vID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = AddNetworkBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		Bundle bundle = getIntent().getExtras();
		// Without extras the page adds a server. With them it edits the server whose id is "id".
		if (bundle != null) {
			vID = bundle.getString("id");
			binding.vEdtName.setText(bundle.getString("name"));
			binding.vEdtURL.setText(bundle.getString("url"));
		}

		binding.btnAddNetWork.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String name = binding.vEdtName.getText().toString();
				String url = binding.vEdtURL.getText().toString();
				// A null vID means add; a set one means edit.
				if (vID == null) {
					new AddNetWorkThread(AddNetWork.this, name, url).start();
				} else {
					new EditNetWorkThread(AddNetWork.this, vID, name, url).start();
				}
			}
		});
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return Utils.getLoadingDialog(this);
	}
}
