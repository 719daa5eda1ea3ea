/*
 * Posts a daily-story notification each time the alarm broadcast arrives. It takes the list of
 * stories sent with the broadcast and picks the next one in turn, using a "position" value kept in
 * SharedPref between alarms. That story's fields go into an intent for DetailActivity, wrapped in
 * a task stack so that back navigation works. The notification goes to a channel, which is created
 * first on Android O and later.
 */
package com.obratia.englishstory;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.obratia.englishstory.activities.DetailActivity;
import com.obratia.englishstory.activities.NotificationActivity;
import com.obratia.englishstory.adapters.SharedPref;
import com.obratia.englishstory.datamodels.Story;

import java.util.ArrayList;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * The same id is set on the builder and used to create the channel below, so on Android O and
     * later the notification lands in that channel.
     */
    private static final String CHANNEL_ID = "com.example.notificationDemo.channelId";

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent resultIntent = new Intent(context, DetailActivity.class);
        // The stack holds the parent chain declared for NotificationActivity and then the detail
        // intent, so pressing back from the opened story goes through those parents instead of
        // leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(NotificationActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // The sender must put a Bundle under "bundle" holding an ArrayList<Story> under
        // "objectStory". If either is missing, a NullPointerException is thrown here or at the
        // size log. An empty list throws IndexOutOfBoundsException when a story is read at pos.
        Bundle args = intent.getBundleExtra("bundle");
        ArrayList<Story> list = (ArrayList<Story>) args.getSerializable("objectStory");
        Log.d("AlarmReceiver",String.valueOf(list.size()));
        // Cycle through the stories, one per alarm
        int pos;
        // The very first alarm stores and shows index 0; after that the stored position advances
        // by one per alarm and wraps to 0 on reaching the list size. Example: with five stories, a
        // stored 4 becomes 5, which wraps to 0.
        if(!SharedPref.check(context,"position")){
            SharedPref.putKey(context,"position",String.valueOf(0));
            pos=0;
        }else{
            pos = Integer.parseInt(SharedPref.getKey(context,"position"));
            pos++;

            if(pos>=list.size()){
                pos=0;
            }
            SharedPref.remove(context,"position");
            SharedPref.putKey(context,"position",String.valueOf(pos));
        }


        // These six extra keys are the same ones FavoritesActivity passes when it opens
        // DetailActivity.
        resultIntent.putExtra("storyId", list.get(pos).getId());
        resultIntent.putExtra("storyName", list.get(pos).getName());
        resultIntent.putExtra("storyDetail", list.get(pos).getDetails());
        resultIntent.putExtra("isFav", list.get(pos).isFav());
        resultIntent.putExtra("isBookMark", list.get(pos).isBookmarked());
        resultIntent.putExtra("audio", list.get(pos).getAudioFile());

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so tapping the notification opens the story picked by the latest alarm.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);


        Notification.Builder builder = new Notification.Builder(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }

        Notification notification = builder.setContentTitle("English Story the day")
                .setContentText(list.get(pos).getName())
                .setTicker("English Story the day")
                .setSmallIcon(R.drawable.englishstory)
                .setContentIntent(resultPendingIntent).build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is registered on every alarm, before notify, so it exists when the
        // notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "NotificationDemo",NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // Every alarm uses the fixed id 0, so each notification replaces the one before it instead
        // of stacking.
        notificationManager.notify(0, notification);
    }
}
