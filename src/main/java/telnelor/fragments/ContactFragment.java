/*
 * Builds a contact form in code: name, email and message fields stacked above a Send button, with
 * the fragment itself listening to the button. On Send, a message that is empty or only whitespace
 * raises a toast and nothing else. Otherwise the fields are packed into a mailto SENDTO intent and
 * handed to whichever app takes it.
 */
package telnelor.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * A message to the shop, sent through the mail app.
 */
public class ContactFragment extends Fragment implements View.OnClickListener {
	static final String CONTACT_ADDRESS = "info@catalog-service.example";
	/**
	 * These are set in onCreateView and read in onClick, so a click can only come after the view
	 * exists.
	 */
	EditText name, email, message;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(32, 32, 32, 32);
		name = field(layout, "Name");
		email = field(layout, "Email");
		message = field(layout, "Message");
		Button send = new Button(getActivity());
		send.setText("Send");
		send.setOnClickListener(this);
		layout.addView(send);
		return layout;
	}

	/**
	 * Each call adds a hinted EditText in call order, so the fields appear as name, email,
	 * message.
	 */
	private EditText field(LinearLayout layout, String hint) {
		EditText field = new EditText(getActivity());
		field.setHint(hint);
		layout.addView(field);
		return field;
	}

	@Override
	public void onClick(View v) {
		String text = message.getText().toString().trim();
		if (text.isEmpty()) {
			Toast.makeText(getActivity(), "Please write a message", Toast.LENGTH_SHORT).show();
			return;
		}
		// ACTION_SENDTO with a mailto URI goes to mail apps only. The body puts the name and email
		// after a blank line, e.g. "Hi" from Ann gives "Hi\n\nAnn ann@x".
		Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + CONTACT_ADDRESS));
		mail.putExtra(Intent.EXTRA_SUBJECT, "Message from " + name.getText());
		mail.putExtra(Intent.EXTRA_TEXT, text + "\n\n" + name.getText() + " " + email.getText());
		startActivity(mail);
	}
}
