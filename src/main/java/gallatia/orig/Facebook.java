/*
 * Exposes static entry points for Facebook SDK login, publish-permission checks, link sharing, app
 * invites and reading launch request IDs. Login and the permission check are posted to the UI
 * thread and forwarded to the Facebook instance held by GallaTiaOriginal._activity. Outcomes go
 * back through the native callback methods. Everything depends on shared state in
 * GallaTiaOriginal: the activity, its callbackManager and the target launch Uri.
 */
package gallatia.orig;

import android.net.Uri;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.ilyon.crosspromotion.CrossPromotion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Facebook
{
    private FacebookSdk facebook;
    private GameRequestDialog requestDialog;
    private List<String> publishPermissions;
    
  
	//---------------------------------------------------------------------------------------------
	
	public static boolean IsLoggedIn()
	{
            // Counts as logged in whenever the SDK currently holds an access token.
            return AccessToken.getCurrentAccessToken() != null;
	}
	
	//---------------------------------------------------------------------------------------------
	
        public static String GetAppId()
	{
		// Reads the app_id string resource through the running activity.
		return GallaTiaOriginal._activity.getResources().getString( R.string.app_id );
	}
	
	//---------------------------------------------------------------------------------------------
	
	public static String GetAccessToken()
	{
		// Returns an empty string rather than null when there is no token.
		return IsLoggedIn() ? AccessToken.getCurrentAccessToken().getToken() : "";
	}
	
        public static boolean Logout()
        {
            // Returns true when there was no token to clear or logOut completed. Any exception is
            // swallowed and gives false.
            boolean result = false;
            
            try
            {
                if( AccessToken.getCurrentAccessToken() != null )
                    LoginManager.getInstance().logOut();
                
                result = true;
            }
            catch( Exception e )
            {
                
            }
            
            return result;
        }
        
	//---------------------------------------------------------------------------------------------
	
        public static void ShareOnFacebook( String title, String description, String imageUrl, String link, String caption, String extra )
        {
            // With no connection, or when the share dialog cannot show link content, nothing
            // happens and nothing is reported.
            if( GallaTiaOriginal.HasInternetConnection() && ShareDialog.canShow( ShareLinkContent.class ) )
            {
                CrossPromotion.nativeOpened();
                
                // The quote joins title and description with two spaces and a newline: title "Win"
                // and description "Level 5" give "Win  \nLevel 5".
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl( Uri.parse( "https://play.google.com/store/apps/details?id=gallatia.orig" ) )
                        .setImageUrl( Uri.parse( imageUrl ) )
                        .setContentTitle( title )
                        .setContentDescription( description )
                        .setQuote( title + "  \n" + description )
                        .build();
                
                new ShareDialog( GallaTiaOriginal._activity ).show( content );
            }
        }
        
	//---------------------------------------------------------------------------------------------
	
        public static void InviteFriends()
        {
            if( GallaTiaOriginal.HasInternetConnection() )
            {
                // Runs as soon as a connection exists, even if the invite dialog then cannot be
                // shown.
                CrossPromotion.nativeOpened();
                
                if (AppInviteDialog.canShow())
                {
                        AppInviteContent content = new AppInviteContent.Builder()
                                .setApplinkUrl ("https://fb.me/YOUR_APP_LINK_ID")
                                .setPreviewImageUrl ("http://www.studio.example/carnival_1200_630_1.png")
                                .build();

                        AppInviteDialog.show (GallaTiaOriginal._activity, content);
                }
            }
        }
        
	public static String GetOpenedRequestIds()
        {
            String requestIds = "";
            
            // Returns "" when no launch Uri is stored. Uri.getQueryParameter returns null when
            // request_ids is absent, so callers can also receive null.
            if( GallaTiaOriginal.target != null )
            {
                Log.i( "Activity", GallaTiaOriginal.target.toString() );
                requestIds = GallaTiaOriginal.target.getQueryParameter( "request_ids" );
            }
            
            return requestIds;
        }
	
	//---------------------------------------------------------------------------------------------
	
	public static void CheckPublishPermissions()
	{
		// The check is posted to the UI thread, so this method returns before it runs.
		GallaTiaOriginal._activity.runOnUiThread( new Runnable() 
		{
		    public void run() 
		    {
		    	GallaTiaOriginal._activity.facebook._CheckPublishPermissions();
		    }
		});
	}
	
	//---------------------------------------------------------------------------------------------
	
        public static void Login( final String permissions )
	{
		// Login is posted to the UI thread; the result arrives later through the native callbacks.
		GallaTiaOriginal._activity.runOnUiThread( new Runnable() 
		{
		    public void run() 
		    {
                        CrossPromotion.nativeOpened();
                        GallaTiaOriginal._activity.facebook._Login( permissions );
		    }
		});
		
	}
    
    //---------------------------------------------------------------------------------------------
    
    public static native void callBackFBLoginSuccess();
	/**
	 * Implemented in native code and called from this class to report outcomes: the login
	 * callbacks from _Login, and publishPermissionSuccess from _CheckPublishPermissions.
	 */
	public static native void callBackFBLoginFail();
    public static native void callBackFBRequestSuccess( String requestID, String[] invitedFriends );
    public static native void callBackFBRequestFail();
	public static native void publishPermissionSuccess();
	
	//---------------------------------------------------------------------------------------------
	
        public Facebook()
        {
                // Collects the publish permissions that _Login sets aside. The list grows across
                // calls, so logging in again adds the same names again.
                publishPermissions = new ArrayList<String>();
        }
    
	private void _CheckPublishPermissions()
	{
		// Without a token or a connection, nothing is reported at all. A token that already has
		// publish_actions reports success at once; otherwise a publish login is started.
		if( AccessToken.getCurrentAccessToken() != null && GallaTiaOriginal.HasInternetConnection() )
		{
                    if( !AccessToken.getCurrentAccessToken().getPermissions().containsAll( Arrays.asList( "publish_actions" ) ) )
                    {
                        CrossPromotion.nativeOpened();
                        // Only success is reported back. Cancel and error end silently, so the
                        // native side hears nothing in those cases.
                        LoginManager.getInstance().registerCallback( GallaTiaOriginal.callbackManager, new FacebookCallback<LoginResult>()
                        {
                                public void onSuccess( LoginResult result )
                                {
                                    publishPermissionSuccess();
                                }
                                public void onCancel(){}
                                public void onError(FacebookException error){}
                        });

                        LoginManager.getInstance().logInWithPublishPermissions( GallaTiaOriginal._activity , Arrays.asList( "publish_actions" ) );
                    }
                else
                    publishPermissionSuccess();
            }
	}
    
	private void _Login( String permissions )
	{
		// Names must be separated by exactly a comma and a space. "public_profile,
		// publish_actions, user_friends" requests public_profile and user_friends and sets
		// publish_actions aside, while "a,b" stays a single name.
		List<String> permissionsArray = Arrays.asList( permissions.split( ", " ) );
		
        // Publish permissions are kept aside, only read permissions are requested at login
        List<String> readPermissionsArray = new ArrayList<String>();
        for (String permission : permissionsArray) {
            // Any name containing "publish" is treated as a publish permission.
            if (permission.contains ("publish")) {
                publishPermissions.add (permission);
            }
            else {
                readPermissionsArray.add (permission);
				
            }
        }
		
            // When a token already exists, no login starts and the native side is told the login
            // failed.
            if( AccessToken.getCurrentAccessToken() == null )
            {
                Log.i( "Devon", "devon check token t1" );
                // The callback goes on the shared callbackManager, which must receive the
                // activity's results for the SDK to deliver this outcome.
                LoginManager.getInstance().registerCallback( GallaTiaOriginal.callbackManager, new FacebookCallback<LoginResult>() 
                {
                    public void onSuccess( LoginResult loginResult )
                    {
                            callBackFBLoginSuccess();
                    }

                    public void onCancel()
                    {
                            callBackFBLoginFail();
                    }

                    public void onError(FacebookException exception)
                    {
                            callBackFBLoginFail();
                    }
                });

                LoginManager.getInstance().logInWithReadPermissions( GallaTiaOriginal._activity, readPermissionsArray );
            }
            else
            {
                callBackFBLoginFail();
            }
	}
}
