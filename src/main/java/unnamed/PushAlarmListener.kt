/*
 * Receives the on or off choice for the general, advertising, private and talk push alarm toggles.
 */
package unnamed

interface PushAlarmListener{

	fun onCheckedPushAlarm(isAllow:Boolean)
	fun onCheckedAdvertisePushAlarm(isAllow:Boolean)
	fun onCheckedPrivatePushAlarm(isAllow:Boolean)
	fun onCheckedTalkPushAlarm(isAllow:Boolean)
	
}
