/*
 * Gson type token for a map from key to NoteQuery lists, used when reading.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap

class RecentQueryMapType : TypeToken<HashMap<String, ArrayList<NoteQuery>>>()
