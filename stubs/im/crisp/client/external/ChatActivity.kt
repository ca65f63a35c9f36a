// Stand-in for the Crisp chat SDK's ChatActivity, which no registry here serves: a plain screen
// that says the support chat is not available here and closes on back.
package im.crisp.client.external

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.activity.ComponentActivity

class ChatActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = "Support chat is not available in this build (website ${Crisp.websiteId ?: "not configured"})."
        })
    }
}
