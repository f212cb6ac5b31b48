package com.prilano.reader;

import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;

import com.quaranix.v3.patch1.visut.databinding.PlayVideoBinding;

// Plays the video of a note or a link (extra "url": a file of the book or an address)
public class PlayVideo extends AppCompatActivity {

	private PlayVideoBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = PlayVideoBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.videoview.setMediaController(new MediaController(this));
		// Extra "url" is required.
		binding.videoview.setVideoPath(getIntent().getExtras().getString("url"));
		// The play button shows again only once the video has ended.
		binding.videoview.setOnCompletionListener(mp -> binding.btnPlay.setVisibility(View.VISIBLE));
		binding.btnPlay.setOnClickListener(v -> onPlay());
		// Playback starts at once, and the button stays hidden while the video plays.
		onPlay();
	}

	private void onPlay() {
		binding.btnPlay.setVisibility(View.GONE);
		binding.videoview.start();
	}
}
