// Stand-in for Facebook SDK's class Profile (reached by the merged code through its parcel constructor, not served here): only the members the merged code in app/crop/work/ParcelCreator.kt, app/voice/SpeechInputManager.kt and com/android/billingclient/api/h0_2.kt uses: the user's id, names and link and picture URIs, as JSON.
package com.facebook;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile {
    /** Log tag. */
    public static final String n = "Profile";

    public String id;
    public String firstName;
    public String middleName;
    public String lastName;
    public String name;
    public Uri linkUri;
    public Uri pictureUri;

    public Profile(String id, String firstName, String middleName, String lastName, String name, Uri linkUri,
            Uri pictureUri) {
        this.id = id;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.name = name;
        this.linkUri = linkUri;
        this.pictureUri = pictureUri;
    }

    /** Reads a profile written by {@link #toJSONObject()}. */
    public Profile(JSONObject json) {
        this.id = json.optString("id", null);
        this.firstName = json.optString("first_name", null);
        this.middleName = json.optString("middle_name", null);
        this.lastName = json.optString("last_name", null);
        this.name = json.optString("name", null);
        String link = json.optString("link_uri", null);
        this.linkUri = link == null ? null : Uri.parse(link);
        String picture = json.optString("picture_uri", null);
        this.pictureUri = picture == null ? null : Uri.parse(picture);
    }

    /** The profile as JSON, or null if it cannot be written. */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("first_name", firstName);
            json.put("middle_name", middleName);
            json.put("last_name", lastName);
            json.put("name", name);
            if (linkUri != null) {
                json.put("link_uri", linkUri.toString());
            }
            if (pictureUri != null) {
                json.put("picture_uri", pictureUri.toString());
            }
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    /** Reads nothing: this stand-in writes no state of its own into a parcel. */
    public Profile(Parcel parcel) {
    }
}
