/*
 * Builds a VideoView with playback controls, points it at the catalog video's stream and starts
 * playing right away. The video view is the whole screen.
 */
package telnelor.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the catalog's video.
 */
public class VideoFragment extends Fragment {
	static final String VIDEO_URL = "http://www.catalog-service.example/video/catalog.mp4";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		VideoView video = new VideoView(getActivity());
		video.setMediaController(new MediaController(getActivity()));
		video.setVideoURI(Uri.parse(VIDEO_URL));
		video.start();
		return video;
	}
}
