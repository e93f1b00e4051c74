/*
 * Pairs an integer result code with an Intent that may be null.
 */
package activityresult

import android.content.Intent

class ResultRecord(val resultCode: Int, val data: Intent?)
