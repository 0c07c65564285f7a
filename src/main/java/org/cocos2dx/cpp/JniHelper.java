/*
 * Static bridge between the native game code and Android: native code calls these static methods
 * to start payments, show toasts or fetch prizes, and Java answers through the native methods
 * declared at the end. Payment results are queued onto the GL surface view's thread before native
 * code is called, while toasts are posted to the main looper. sActivity must be set before any
 * payment or toast call.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.game.bkxkp.OtherClass;
import com.game.bkxkp.PayManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class JniHelper {
	public static Activity sActivity;
	public static enum PricingPoint {
	    BuyLucklyGift,BuyTimeGift,BuyInvincibleBox,BuyGGBox,BuyPassBox,BuyRoleGift,Buy20Diamond,Buy120Diamond,Buy255Diamond,BuyRole_XiaoDaiDai,BuyRole_BoBi,BuyRevive,BuyOneKeyMax,BuyLifeBox,BuyGoldBox;
	}
	
	/**
	 * Passed to setLuckOrTime on payment success; each new order resets it to false first.
	 */
	static boolean isPayTime = false;
	public static void interactionForJava(int _pricingPoint){
	isPayTime = false;
		try{
			// Exceptions from starting the order are caught and ignored, so this method itself
			// reports no result to native code.
			PayManager.order(sActivity, _pricingPoint);
		}catch(Exception e){

		}

	}
	
	public static void getActivitiesPrize(){
		// Parallel arrays: index i pairs type prizeTypes[i] with amount numbers[i], e.g. type 2
		// with 20; the count passed is 3.
		int prizeTypes[] = new int[]{1,2,3};
		int numbers[] = new int[]{100,20,500};
		putActivitiesPrize(prizeTypes.length, prizeTypes, numbers);
	}
	
	public static void showExitFunction(){
		 OtherClass.getInstance().otherExit();
	}
	
	public static void pauseFunction(){
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	public static void paySuccess(){
		// Runs on the caller's thread before the event is queued, so the flag is set before
		// interactionSuccess runs on the GL thread.
		setLuckOrTime(isPayTime);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				interactionSuccess();
			}
		});
	}

	public static void payFaild(){
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				interactionFaild();
			}
		});
	}

	public static void moreGames(){

	}

	/**
	 * Toasts must be shown on the main thread, so this can be called from any thread; the text
	 * says there is not enough gold.
	 */
	public static void showNoGoldToast(){
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(sActivity,  "金币不足", Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Same pattern, with a message saying there are not enough diamonds.
	 */
	public static void showNoDimToast(){
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(sActivity,  "钻石不足", Toast.LENGTH_LONG).show();
			}
		});
	}
	
    /**
     * Implemented in the native library, which must be loaded first or these calls throw
     * UnsatisfiedLinkError.
     */
    public static native void interactionSuccess();
    public static native void interactionFaild();
    public static native void setPauseCallBackJava(boolean isOpen);
    public static native void setPurchesButtonEnable(boolean isOpen);
    public static native void setGiftTypeAEnable(boolean isOpen);
    public static native void setGiftTypeBEnable(boolean isOpen);
    public static native void setFingerEnable(boolean isOpen);
    public static native void setLollipopEnable(boolean isOpen);
    public static native void setShowMore(boolean isOpen);
    public static native void setShowAbout(boolean isOpen);
    public static native void setComplaintsEnable(boolean isOpen);
    public static native void setShowGoldShop(boolean isOpen);
    public static native void setCoincidenceInterfaceEnable(boolean isOpen);
    public static native void setSDKExitWindowEnable(boolean isOpen);
    public static native void setLuckOrTime(boolean isOpen);
    public static native void putActivitiesPrize(int count,int prizeTypes[],int prizeNumbers[]);
    public static native void setCarnivalEnable(boolean isOpen);
    public static native void setTariffEnable(boolean isOpen);
    public static native void setDelayTimeEnable(boolean isOpen ,float time);
    public static native void exitApplication();
}
