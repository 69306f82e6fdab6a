/*
 * Gson type token for the same map shape, used when saving it back.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap

class RecentQueryMapWriteType : TypeToken<HashMap<String, ArrayList<NoteQuery>>>()
