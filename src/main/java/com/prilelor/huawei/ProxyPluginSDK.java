/*
 * Connects the game-facing proxy SDK to Huawei Mobile Services: startup with an anti-addiction
 * exit prompt, account sign-in, player lookup, login verification against the backend, and in-app
 * purchases. Sign-in runs from login through signIn or the dialog's signInNewWay and
 * handleSignInResult into getCurrentPlayer, which signs the player fields and posts them through
 * loginVerifyToken; that call fills the shared login state in PrileLorConfig. Payment runs from
 * localpay through a server order, isSupportPay, showPay and buyProduct, then returns through
 * onActivityResult with request code 1005. From there Goserver asks the server to deliver, and
 * confirmBuy consumes the purchase only after the server answers result 0. The singleton keeps the
 * activity, callback_url, playerId and the last purchase token, so initsdk must run first and the
 * host must forward onActivityResult and the lifecycle calls.
 */
package com.prilelor.huawei;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.dcproxy.framework.DcInit;
import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.funHttp.httputil.BaseJsonResponse;
import com.dcproxy.framework.funHttp.httputil.DcHttp;
import com.dcproxy.framework.funHttp.httputil.HttpContract;
import com.dcproxy.framework.httpcontroller.PartnerController;
import com.dcproxy.framework.plugin.DcPublicPlugin;
import com.dcproxy.framework.util.DcLogUtil;
import com.dcproxy.framework.util.DcToast;
import com.dcproxy.framework.util.PlatformConfig;
import com.dcproxy.framework.util.ResourcesUtil;
import com.dcproxy.framework.util.SharePreferencesHelper;
import com.dcproxy.framework.util.StringUtil;
import com.dcproxy.framework.util.x;
import com.dcproxy.openapi.JyslSDK;
import com.prilelor.gameapi.activity.DcPrivacyTip;
import com.prilelor.huawei.plugin.ProxyPayPlugin;
import com.prilelor.huawei.utils.UpdateCallBack;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.GameTrialProcess;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.utils.ResourceLoaderUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK操作类
 */

public class ProxyPluginSDK {

	/**
	 * Created lazily by getInstance, which does no locking.
	 */
	private static ProxyPluginSDK instance = null;
	private String TAG = "HaWei-Proxy";
	/**
	 * Copied from PrileLorConfig after a verified login and sent back in the logout payload.
	 */
	private String mUid = "";
	private String mAccount = "";
	/**
	 * Taken from JyslSDK in initsdk and null until then; every HMS client in this class is created
	 * from it, and onResume and onPause skip their work while it is null.
	 */
	private Activity mActivity;

	/**
	 * Request code for the explicit sign-in intent and also for every ResolvableApiException
	 * resolution in this class, so all of those results reach handleSignInResult through
	 * onActivityResult.
	 */
	private static final int SIGN_IN_INTENT = 305;
	private final int CERTIFICATION_REQUEST_CODE = 1000;
	/**
	 * Set by getCurrentPlayer; gamePlayExtra returns early while it is still empty.
	 */
	private String playerId = "";
	/**
	 * Starts null and is passed as-is to getPlayerExtraInfo.
	 */
	private String sessionId = null;

	/**
	 * Replaced on each server order by the response's hw_name, or reset to empty when that field
	 * is absent.
	 */
	private String mHw_ShopName = "";
	private String authorizationCode = "";
	/**
	 * Written by gamePlayExtra from the player extra info; a player who is not adult triggers
	 * preAddiction.
	 */
	private boolean isRealName = false;
	private boolean isAdult = false;
	/**
	 * Delivery endpoint used by Goserver: a default is built in initsdk, and each server order in
	 * localpay overwrites it, to empty if the response has no callback_url.
	 */
	private String callback_url = "";

	private ProxyPluginSDK() {
	}

	/**
	 * Returns the single shared instance, so all state below is shared by every caller.
	 */
	public static ProxyPluginSDK getInstance() {
		if (instance == null) {
			instance = new ProxyPluginSDK();
		}
		return instance;
	}

	// 是否完成初始化
	private boolean hasInit = false;
	/**
	 * Read from PlatformConfig in initsdk and sent as cp_appId and cp_cpId when the player
	 * signature is verified.
	 */
	private String mAppId = "";
	private String cpId = "";

	/**
	 * Starts the HMS app client with game sign-in parameters and an anti-addiction callback, sets
	 * the partner delivery URL and starts an update check. The init result arrives later: success
	 * hands control to DcInit.beginInit, and failure is handled by the status code.
	 */
	public void initsdk() {
		mActivity = JyslSDK.getInstance().getActivity();
		mAppId = PlatformConfig.getInstance().getData("appId", "");
		cpId = PlatformConfig.getInstance().getData("cpId", "");
		hasInit = true;
		// Hands the activity to the HMS resource loader before any HMS client is created below.
		ResourceLoaderUtil.setmContext(mActivity);
		DcLogUtil.d("initsdk");
		JosAppsClient appsClient = JosApps.getJosAppsClient(mActivity);
		Task<Void> task = appsClient.init(new AppParams(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME,
				new AntiAddictionCallback() {
					@Override
					public void onExit() {
						DcLogUtil.d("setAntiAddictionCallback");
						AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
						builder.setTitle("温馨提示");
						builder.setMessage("根据国家新闻出版署的最新规定，所有网络游戏企业仅可在周五、周六、周日和法定节假日每日20时至21时向未成年人提供1小时网络游戏服务，其他时间均不得以任何形式向未成年人提供网络游戏服务。");
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								DcLogUtil.e("showLimitGameDialog---点击了确定");
								dialog.dismiss();
								mActivity.finish();
								System.exit(0);
							}
						});
						// A null negative button leaves the confirm button as the only way out of
						// the dialog.
						builder.setNegativeButton(null, null);
						builder.setCancelable(false);
						AlertDialog alertDialog = builder.create();
						alertDialog.show();
					}
				}));
		task.addOnSuccessListener(new OnSuccessListener<Void>() {
			@Override
			public void onSuccess(Void v) {
				DcLogUtil.d(TAG, "init channl success");
				// Posted to the UI thread so beginInit runs there whatever thread delivers the
				// task result.
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						DcInit.getInstance().beginInit();
					}
				});
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				// 调用失败，可以检查e的类型，针对错误情况进行处理
				if (e instanceof ApiException) {
					ApiException apiException = (ApiException) e;
					int returnCode = apiException.getStatusCode();
					// 出错原因码。
					DcLogUtil.d(TAG, "init failed, " + returnCode);
					DcLogUtil.d(TAG, "init failed, " + apiException.getMessage());
					// Per the inline note this is a network failure: only a toast is shown and the
					// init flag is left as it was.
					if (returnCode == 7002) { // 网络出现异常。
						Log.i(TAG, "Network error");
						Toast.makeText(mActivity, "网络异常，请检查网络是否连接！", Toast.LENGTH_SHORT).show();
					} else if (returnCode == 7401 || returnCode == 7400) {
						mActivity.finish();
						System.exit(0);
					} else {
						// Any other API error clears the init flag and reports result 2 with the
						// same four identifiers that initChannelSDK sends with result 1.
						PrileLorConfig.getInstance().setIsInit(false);
						JSONObject msg = new JSONObject();
						try {
							msg.put("game_id", PrileLorConfig.JYSL_GAMEID);
							msg.put("partner_id", PrileLorConfig.JYSL_PARTNERID);
							msg.put("channel_id", PrileLorConfig.JYSL_CHANNEL_ID);
							msg.put("game_pkg", PlatformConfig.getInstance().getData("JYSL_GAME_PKG", ""));
							JyslSDK.getInstance().getResultCallback().onResult(2, msg);
						} catch (JSONException el) {
							e.printStackTrace();
						}
					}
				}
			}
		});
		// Default delivery URL built from the partner id and game package; localpay replaces it
		// with the server's value for each order.
		callback_url = "https://sdk.example/partner/pay/" + PlatformConfig.getInstance().getData("JYSL_PARTNERID", "")
				+ "/" + PlatformConfig.getInstance().getData("JYSL_GAME_PKG", "") + "/";
		// The update check starts right after the init task is queued and does not wait for its
		// outcome.
		checkUpdate();
	}

	/**
	 * Marks the channel as initialized and reports result 1 to the game callback. login and
	 * localpay call it in place of their real work while the flag is false, so the caller has to
	 * repeat the request afterwards.
	 */
	public void initChannelSDK() {
		Log.i(TAG, "channel init success");
		PrileLorConfig.getInstance().setIsInit(true);
		JSONObject msg = new JSONObject();
		try {
			msg.put("game_id", PrileLorConfig.JYSL_GAMEID);
			msg.put("partner_id", PrileLorConfig.JYSL_PARTNERID);
			msg.put("channel_id", PrileLorConfig.JYSL_CHANNEL_ID);
			msg.put("game_pkg", PlatformConfig.getInstance().getData("JYSL_GAME_PKG", ""));
			DcLogUtil.e("HMS connect CODE_INIT_SUCCESS");
			JyslSDK.getInstance().getResultCallback().onResult(1, msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void login() {
		DcLogUtil.e("result开始登陆");
		// The first call made before the flag is set only reports init; sign-in starts on the next
		// call.
		if (!PrileLorConfig.getInstance().isInit()) {
			initChannelSDK();
			return;
		}
		signIn();
	}

	public void signIn() {
		// Silent sign-in succeeds without UI when the account has already authorized the game;
		// success moves straight on to fetching the player.
		AccountAuthService mAuthService = AccountAuthManager.getService(mActivity, getHuaweiIdParams());
		Task<AuthAccount> task = mAuthService.silentSignIn();
		task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
			@Override
			public void onSuccess(AuthAccount authAccount) {
				// 登录成功
				Log.i(TAG, "displayName:" + authAccount.getDisplayName());
				Log.i(TAG, "accountFlag:" + authAccount.getAccountFlag());
				getCurrentPlayer();
			}
		});
		task.addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception exception) {
				// 登录失败
				DcLogUtil.d("exception" + exception.getMessage());
				// A resolvable failure launches the HMS authorization screen; its result returns
				// through onActivityResult with code 305.
				if (exception instanceof ResolvableApiException) {
					// 需要登录授权
					ResolvableApiException resolvableApiException = (ResolvableApiException) exception;
					try {
						resolvableApiException.startResolutionForResult(mActivity, SIGN_IN_INTENT);
					} catch (IntentSender.SendIntentException e) {
						e.printStackTrace();
					}
				}
				// An API failure also shows the custom login dialog, whose button starts the
				// explicit sign-in intent.
				if (exception instanceof ApiException) {
					ApiException apiException = (ApiException) exception;
					DcLogUtil.d("apiException : " + apiException.getStatusCode());
					new loginDialog(mActivity).show();
				}
			}
		});
	}

	public void signInNewWay() {
		// Explicit sign-in used by the login dialog; the result is read in handleSignInResult,
		// which continues to getCurrentPlayer on success.
		AccountAuthService mAuthService = AccountAuthManager.getService(mActivity, getHuaweiIdParams());
		mActivity.startActivityForResult(mAuthService.getSignInIntent(), SIGN_IN_INTENT);
	}

	public AccountAuthParams getHuaweiIdParams() {
		// Game-profile sign-in parameters, shared by silent sign-in, explicit sign-in and sign-out
		// so that all three use the same service settings.
		return new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
	}

	/**
	 * 获取当前登录用户的信息
	 */
	public void getCurrentPlayer() {
		// Fetches the current player, saves its id, starts a scan for owned purchases that are not
		// yet consumed, then sends the signature fields for server verification.
		final PlayersClient client = Games.getPlayersClient(mActivity);
		Task<Player> task = client.getCurrentPlayer();
		task.addOnSuccessListener(new OnSuccessListener<Player>() {
			@Override
			public void onSuccess(Player player) {
				playerId = player.getPlayerId();
				orderQuire();
				try {
					// A TreeMap keeps keys sorted, so the parameters are sent as cp_appId,
					// cp_cpId, cp_method, cp_playerId, cp_playerLevel, cp_playerSSign, cp_ts.
					SortedMap<String, String> param = new TreeMap<>();
					param.put("cp_method", "external.hms.gs.checkPlayerSign");
					param.put("cp_appId", mAppId);
					param.put("cp_cpId", cpId);
					param.put("cp_ts", player.getSignTs());
					param.put("cp_playerId", player.getPlayerId());
					param.put("cp_playerLevel", "" + player.getLevel());
					// Only the signature is URL-encoded as UTF-8; if encoding throws, the
					// verification request is never sent and login does not complete.
					String playerSign = URLEncoder.encode(player.getPlayerSign(), "UTF-8");
					param.put("cp_playerSSign", playerSign);

					loginVerifyToken(param);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				if (e instanceof ResolvableApiException) {
					// 需要用户处理
					ResolvableApiException exception = (ResolvableApiException) e;
					try {
						exception.startResolutionForResult(mActivity, SIGN_IN_INTENT);
					} catch (IntentSender.SendIntentException sendException) {
						sendException.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Static, so it uses no instance state. It fetches the privacy text and shows DcPrivacyTip
	 * only when the server's recorder_time differs from the stored one and txt is not empty. It
	 * saves the new time only after showing the tip, so each version appears once: stored v1 with
	 * server v2 shows the tip and stores v2, and the next call with v2 shows nothing.
	 */
	public static void getPrivacy(String partner_user_id) {
		try {
			DcHttp.url(HttpContract.SDK_GETPRIVACY).post(new BaseJsonResponse() {// 成功
				@Override
				public void onSuccess(JSONObject response) {
					try {
						String txt = "";
						// Each missing field falls back to an empty string rather than throwing.
						if (response.has("txt")) {
							txt = response.optString("txt");
						}
						String URL = "";
						if (response.has("privacy_url")) {
							URL = response.optString("privacy_url");
						}
						String recorder_time = "";
						if (response.has("recorder_time")) {
							recorder_time = response.optString("recorder_time");
						}
						DcLogUtil.d("" + response);
						String DcGetPrivacyshar_time = SharePreferencesHelper.getInstance().getCommonPreferences(
								x.app(), Context.MODE_PRIVATE, "PrileLorData", "DcGetPrivacyshar_time", "");
						if (!DcGetPrivacyshar_time.equals(recorder_time)) {
							if (!TextUtils.isEmpty(txt)) {
								// Both globals are set before the tip is shown because
								// DcPrivacyTip takes its text and link from them.
								PrileLorConfig.JYSL_PRIVACY_MSG = txt;
								PrileLorConfig.JYSL_PRIVACY_HTTP_MSG = URL;
								DcPrivacyTip.getInstance(JyslSDK.getInstance().getActivity()).show();
								SharePreferencesHelper.getInstance().setCommonPreferences(x.app(),
										Context.MODE_PRIVATE, "PrileLorData", "DcGetPrivacyshar_time", recorder_time);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onSuccess(JSONArray response) {

				}

				@Override
				public void onFail(JSONObject response) {
					DcLogUtil.d("" + response.toString());
				}

				@Override
				public void onMessage(String msg) {
				}

				@Override
				public void onComplete() {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void gamePlayExtra() {
		// Needs getCurrentPlayer to have succeeded first, since the extra info belongs to the
		// signed-in player.
		if (TextUtils.isEmpty(playerId)) {
			DcLogUtil.d("GetCurrentPlayer first.");
			return;
		}
		PlayersClient client = Games.getPlayersClient(mActivity);
		Task<PlayerExtraInfo> task = client.getPlayerExtraInfo(sessionId);
		task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
			@Override
			public void onSuccess(PlayerExtraInfo extra) {
				if (extra != null) {
					isRealName = extra.getIsRealName();
					isAdult = extra.getIsAdult();
					// A player reported as not adult starts the real-name check in preAddiction.
					if (!isAdult) {
						preAddiction();
					}
					DcLogUtil.d("IsRealName: " + extra.getIsRealName() + ", IsAdult: " + extra.getIsAdult()
							+ ", PlayerId: " + extra.getPlayerId() + ", PlayerDuration: " + extra.getPlayerDuration());
				} else {
					DcLogUtil.d("Player extra info is empty.");
				}
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				if (e instanceof ResolvableApiException) {
					// 需要用户处理
					ResolvableApiException exception = (ResolvableApiException) e;
					try {
						exception.startResolutionForResult(mActivity, SIGN_IN_INTENT);
					} catch (IntentSender.SendIntentException sendException) {
						sendException.printStackTrace();
					}
				}
				// Only the status code is logged; nothing is reported to the game.
				if (e instanceof ApiException) {
					String result = "rtnCode:" + ((ApiException) e).getStatusCode();
					DcLogUtil.d(result);
				}
			}
		});
	}

	/**
	 * 检查更新
	 */
	public void checkUpdate() {
		// Update results are handled by UpdateCallBack, which gets the activity for any UI it
		// shows.
		AppUpdateClient updateClient = JosApps.getAppUpdateClient(mActivity);
		updateClient.checkAppUpdate(mActivity, new UpdateCallBack(mActivity));
	}

	/**
	 * 检查当前帐号所在区域是否支持IAP
	 */
	public void isSupportPay(final DcPayParam param) {
		// Checks that the account and region support IAP, then picks the product id to query. Game
		// id 308 uses the param's Apple product id; every other game uses the product id, with a
		// prefix in the case below.
		Log.e(TAG, "pay---");
		IapClient mClient = Iap.getIapClient(mActivity);
		Task<IsEnvReadyResult> task = mClient.isEnvReady();
		task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
			@Override
			public void onSuccess(IsEnvReadyResult result) {
				result.getAccountFlag();
				if (PrileLorConfig.JYSL_GAMEID.equals("308")) {
					showPay(param.getApplePrdId(), param);
					Log.e(TAG, "isSupportPay-支持应用内支付--- : " + param.getApplePrdId());
				} else {
					// Because && binds before ||, the prefix is added to product 6 in any package
					// and to product 110 only in the named package: product 6 becomes tianjian6.
					if (PrileLorConfig.JYSL_GAME_PKG.equals("tjqy_tjqyyhhwfb_BFU")
							&& param.getProductId().equals("110") || param.getProductId().equals("6")) {
						showPay("tianjian" + param.getProductId(), param);
					} else {
						showPay(param.getProductId(), param);
					}
					Log.e(TAG, "isSupportPay-支持应用内支付--- : " + param.getProductId());
				}
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				if (e instanceof ResolvableApiException) {
					// 需要用户处理
					ResolvableApiException exception = (ResolvableApiException) e;
					try {
						exception.startResolutionForResult(mActivity, SIGN_IN_INTENT);
					} catch (IntentSender.SendIntentException sendException) {
						sendException.printStackTrace();
					}
				}
				// A login-required status launches the IAP login with request code 1005, so its
				// result is handled as a purchase result in onActivityResult.
				if (e instanceof IapApiException) {
					IapApiException iapApiException = (IapApiException) e;
					Status status = iapApiException.getStatus();
					if (status.getStatusCode() == OrderStatusCode.ORDER_ACCOUNT_LOGIN_REQUIRED) {
						Log.e(TAG, "isSupportPay-登录帐号---");
						if (status.hasResolution()) {
							try {
								Log.e(TAG, "isSupportPay-启动IAP返回的登录页面---");
								status.startResolutionForResult(mActivity, 1005);
							} catch (IntentSender.SendIntentException exp) {
							}
						}
					} else if (status.getStatusCode() == OrderStatusCode.ORDER_ACCOUNT_AREA_NOT_SUPPORTED) {
						Log.e(TAG, "isSupportPay-不在华为IAP支持结算的国家或地区中---");
					}
				}
			}
		});
	}

	/**
	 * Looks up the single product id before buying so that only a product HMS knows about is
	 * purchased; the price type comes from config and defaults to 0.
	 */
	public void showPay(String Prodictid, final DcPayParam param) {
		List<String> productIdList = new ArrayList<String>();// 商品ID，在AppGallery
																// Connect网站的应用内商品功能页签配置，1~64字符
		productIdList.add(Prodictid);
		ProductInfoReq req = new ProductInfoReq();
		String PriceType = PlatformConfig.getInstance().getData("PriceType", "0");
		// parseInt throws NumberFormatException for a non-numeric PriceType in config, and no task
		// is created.
		req.setPriceType(Integer.parseInt(PriceType));// 0：消耗型
														// 1：非消耗型 2：订阅型
		req.setProductIds(productIdList);
		// obtainProductInfo接口的传入参数中productIdList是需要进行
		// 支付的商品ID的列表；参数中的priceType对应商品的类型，需要和
		// 创建商品时填写的商品类型一致。
		Task<ProductInfoResult> task = Iap.getIapClient(mActivity).obtainProductInfo(req);
		task.addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
			@Override
			public void onSuccess(ProductInfoResult result) {
				try {
					List<ProductInfo> productInfoList = result.getProductInfoList();
					// The first returned product is bought; an empty list makes get(0) throw,
					// which is caught and logged as a missing tier id.
					buyProduct(productInfoList.get(0).getProductId(), param);
				} catch (Exception e) {
					e.printStackTrace();
					DcLogUtil.d(TAG, "没有充值档位ID");
				}
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				if (e instanceof ResolvableApiException) {
					// 需要用户处理
					ResolvableApiException exception = (ResolvableApiException) e;
					try {
						exception.startResolutionForResult(mActivity, SIGN_IN_INTENT);
					} catch (IntentSender.SendIntentException sendException) {
						sendException.printStackTrace();
					}
				}
				Log.e(TAG, e.getMessage() + "");
				if (e instanceof IapApiException) {
					IapApiException iapApiException = (IapApiException) e;
					int returnCode = iapApiException.getStatusCode();
				}
			}
		});
	}

	/**
	 * Creates the purchase intent and opens the HMS cashier with request code 1005; the outcome
	 * arrives in onActivityResult.
	 */
	public void buyProduct(String ProductId, final DcPayParam param) {
		// productId在AppGallery Connect网站的应用内商品功能页签配置，1~64字符
		// 开发者可以携带额外自定义的参数，该参数会在支付成功后的验签数据中原封不动的返回。
		// 64个字节以内，如果中文字符则32位以内。
		// developerPayload不能携带敏感信息

		PurchaseIntentReq req = new PurchaseIntentReq();
		req.setProductId(ProductId);
		String PriceType = PlatformConfig.getInstance().getData("PriceType", "0");
		// Same grouping as in isSupportPay: product 6 in any package, or 110 in the named package,
		// is bought with price type 1, and every other product uses the configured price type.
		if (PrileLorConfig.JYSL_GAME_PKG.equals("tjqy_tjqyyhhwfb_BFU") && ProductId.equals("110")
				|| ProductId.equals("6")) {
			req.setPriceType(1);
		} else {
			req.setPriceType(Integer.parseInt(PriceType));// 0：消耗型
															// 1：非消耗型 2：订阅型（商品类型要和AppGallery
															// Connect网站当中配置的一致）
		}

		// The server order id is the developer payload, so the returned purchase data can be
		// matched back to the server order.
		req.setDeveloperPayload(param.getOrderID());
		Task<PurchaseIntentResult> task = Iap.getIapClient(mActivity).createPurchaseIntent(req);
		task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
			@Override
			public void onSuccess(PurchaseIntentResult result) {
				Status status = result.getStatus();
				if (status.hasResolution()) {
					try {
						// 拉起收银台页面
						Log.e(TAG, "buyProduct-启动IAP返回的收银台页面---");
						status.startResolutionForResult(mActivity, 1005);
					} catch (IntentSender.SendIntentException exp) {
					}
				}
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				if (e instanceof ResolvableApiException) {
					// 需要用户处理
					ResolvableApiException exception = (ResolvableApiException) e;
					try {
						exception.startResolutionForResult(mActivity, SIGN_IN_INTENT);
					} catch (IntentSender.SendIntentException sendException) {
						sendException.printStackTrace();
					}
				}
				if (e instanceof IapApiException) {
					IapApiException iapApiException = (IapApiException) e;
					Status status = iapApiException.getStatus();
					int returnCode = iapApiException.getStatusCode();
					Log.e(TAG, "buyProduct-onFailure---" + returnCode);
				} else {
					Log.e(TAG, "buyProduct-其他外部错误---");
					// Other external errors
				}
			}
		});
	}

	/**
	 * Consumes a delivered purchase so that it stops appearing as owned, then reports result 9 to
	 * the game.
	 */
	public void confirmBuy(String inAppPurchaseData) {
		ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
		try {
			// Parsing stores the token and product id in the shared fields; if parsing throws, the
			// previous token stays in place and is the one consumed.
			InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
			confpurchaseToken = inAppPurchaseDataBean.getPurchaseToken();
			confproductId = inAppPurchaseDataBean.getProductId();
		} catch (JSONException e1) {
		}
		req.setPurchaseToken(confpurchaseToken);
		Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(mActivity).consumeOwnedPurchase(req);
		task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
			@Override
			public void onSuccess(ConsumeOwnedPurchaseResult result) {
				Log.e(TAG, "confirmBuy-获取接口请求结果---");
				// Result 9 is reported only after HMS confirms the consume, which Goserver allows
				// only after the server accepts delivery.
				JyslSDK.getInstance().getResultCallback().onResult(9,
						StringUtil.toJSON("{msg:'支付成功'}"));
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				if (e instanceof ResolvableApiException) {
					// 需要用户处理
					ResolvableApiException exception = (ResolvableApiException) e;
					try {
						exception.startResolutionForResult(mActivity, SIGN_IN_INTENT);
					} catch (IntentSender.SendIntentException sendException) {
						sendException.printStackTrace();
					}
				}
				if (e instanceof IapApiException) {
					IapApiException iapApiException = (IapApiException) e;
					Status status = iapApiException.getStatus();
					int returnCode = iapApiException.getStatusCode();
					Log.e(TAG, "confirmBuy-onFailure---" + returnCode);
				} else {
					Log.e(TAG, "confirmBuy-其他外部错误---");
				}
			}
		});
	}

	/**
	 * Last parsed purchase token and product id, written by confirmBuy and onActivityResult; later
	 * purchases overwrite them.
	 */
	String confpurchaseToken = "";
	String confproductId = "";

	/**
	 * Posts the signed player fields to the auth endpoint. On success, on the UI thread, it passes
	 * the response to DcPublicPlugin and stores the user id in uid, account and new uid along with
	 * the token.
	 */
	public void loginVerifyToken(SortedMap<String, String> Param) {
		DcHttp.url(HttpContract.SDK_AUTHLOGIN).param(Param).post(new BaseJsonResponse() {// 成功
					@Override
					public void onSuccess(final JSONObject data) {
						DcLogUtil.d("loginVerifyToken", "onSuccess data: " + data);
						JyslSDK.getInstance().getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									DcPublicPlugin.getInstance().loginSuccessData(data);
									// getString throws when user_id or token is missing, which
									// skips the float window and setIsLogin; loginSuccessData has
									// already run by then.
									PrileLorConfig.sUid = data.getString("user_id");
									PrileLorConfig.sAccount = data.getString("user_id");
									PrileLorConfig.sNewUid = data.getString("user_id");
									PrileLorConfig.sToken = data.getString("token");
									PrileLorConfig.sUserName = data.optString("username");
									mUid = PrileLorConfig.sUid;
									mAccount = PrileLorConfig.sAccount;
									Games.getBuoyClient(JyslSDK.getInstance().getActivity()).showFloatWindow();
									PrileLorConfig.getInstance().setIsLogin(true);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
					}

					@Override
					public void onSuccess(final JSONArray jsonArray) {

					}

					// A failed verification hides the float window, and only h5 games (the default
					// Game_Type) reopen the login dialog.
					@Override
					public void onFail(final JSONObject data) {
						DcLogUtil.e("loginVerifyToken",
								"onFaile msg: " + (data != null && data.has("msg") ? data.optString("msg") : ""));
						Games.getBuoyClient(JyslSDK.getInstance().getActivity()).hideFloatWindow();
						if (PlatformConfig.getInstance().getData("Game_Type", "h5").equals("h5")) {
							new loginDialog(mActivity).show();
						}
					}

					@Override
					public void onMessage(String msg) {
						DcToast.showMessage(JyslSDK.getInstance().getActivity(), msg);
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Reports result 7 with the cached uid and account before HMS sign-out completes, and h5 games
	 * start login again without waiting for sign-out.
	 */
	public void logout() {
		JSONObject js = new JSONObject();
		try {
			js.put("uid", mUid);
			js.put("account", mAccount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JyslSDK.getInstance().getResultCallback().onResult(7, js);
		AccountAuthService mAuthService = AccountAuthManager.getService(mActivity, getHuaweiIdParams());
		Task<Void> signOutTask = mAuthService.signOut();
		signOutTask.addOnCompleteListener(new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				Log.i(TAG, "signOut complete");
			}
		});
		if (PlatformConfig.getInstance().getData("Game_Type", "h5").equals("h5")) {
			login();
		}
	}

	/**
	 * Pays in three stages: it ensures init and login, creates a server order, then starts HMS IAP
	 * for payType 1 or any unlisted type. A response of {orderId:A1, payType:3} sets the order id
	 * and starts no HMS purchase.
	 */
	public void localpay(final DcPayParam param) {
		if (!PrileLorConfig.getInstance().isInit()) {
			initChannelSDK();
			return;
		}
		// A missing uid or empty token sends the user to login, and the pay request is dropped
		// rather than queued.
		if (PrileLorConfig.sUid == null || TextUtils.isEmpty(PrileLorConfig.sToken)) {
			login();
			return;
		}
		ProxyPayPlugin.payOrderId(mActivity, PrileLorConfig.sUid, param, new PartnerController.SuccessCallback() {
			@Override
			public void onSuccess(JSONObject data) {
				try {
					String orderid = "";
					if (data.has("orderId")) {
						orderid = data.getString("orderId");
					}
					// Cleared first so that a response without callback_url does not reuse the
					// previous order's URL.
					callback_url = "";
					if (data.has("callback_url")) {
						callback_url = data.getString("callback_url");
					}
					param.setOrderID(orderid);
					// An empty description is replaced with the product name before the order goes
					// on to IAP.
					if (param.getProductDesc().equals("")) {
						param.setProductDesc(param.getProductName());
					}
					mHw_ShopName = "";
					if (data.has("hw_name")) {
						mHw_ShopName = data.getString("hw_name");
					}
					int payType = 1;
					if (data.has("payType")) {
						payType = data.getInt("payType");
					}
					switch (payType) {
					case 1:
						SdkPay(param);
						break;
					case 2:
						break;
					case 3:
						break;
					default:
						SdkPay(param);
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFaile(String msg) {
			}
		});
	}

	/**
	 * Logs the order and enters the IAP flow at the environment check.
	 */
	public void SdkPay(final DcPayParam param) {
		DcLogUtil.e("DcPayParam", param.toString());
		isSupportPay(param);
	}

	public void onResume() {
		// Only acts once initsdk has set the activity; the float window is shown on resume and
		// hidden on pause.
		if (mActivity != null) {
			showFloatWindowNewWay();
		}
	}

	public void onPause() {
		if (mActivity != null) {
			hideFloatWindowNewWay();
		}
	}

	/**
	 * 展示悬浮按钮-新方法
	 */
	private void showFloatWindowNewWay() {
		// Calls initsdk if it has not run yet, so the buoy client has a configured activity.
		if (!hasInit) {
			initsdk();
		}
		DcLogUtil.d("HuaWei-Proxy  -> showFloatWindowNewWay");
		Games.getBuoyClient(JyslSDK.getInstance().getActivity()).showFloatWindow();
	}

	/**
	 * 隐藏悬浮按钮-新方法
	 */
	private void hideFloatWindowNewWay() {
		DcLogUtil.d("HuaWei-Proxy  -> hideFloatWindowNewWay");
		Games.getBuoyClient(JyslSDK.getInstance().getActivity()).hideFloatWindow();
	}

	/**
	 * 订单查询
	 */
	private void orderQuire() {
		// Fetches owned purchases of the configured price type and sends each to the server for
		// delivery, consuming it only after the server accepts. It runs after the player is loaded
		// and after every payment result, so purchases that were paid but not consumed are
		// delivered again.
		OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
		String PriceType = PlatformConfig.getInstance().getData("PriceType", "0");
		ownedPurchasesReq.setPriceType(Integer.parseInt(PriceType));
		Task<OwnedPurchasesResult> task = Iap.getIapClient(mActivity).obtainOwnedPurchases(ownedPurchasesReq);
		task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
			@Override
			public void onSuccess(OwnedPurchasesResult result) {
				// 获取查询后的结果。
				if (result != null && result.getInAppPurchaseDataList() != null) {
					for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
						final String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
						// Signatures are read with the same index as the purchase data, so the two
						// lists must line up one to one.
						String inAppSignature = result.getInAppSignature().get(i);
						try {
							InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
							int purchaseState = inAppPurchaseDataBean.getPurchaseState();
							final String purchaseToken = inAppPurchaseDataBean.getPurchaseToken();

							final String productId = inAppPurchaseDataBean.getProductId();
							// 交给服务端发货，成功后再消耗商品
							Goserver(purchaseToken, productId, new PartnerController.SuccessCallback() {
								@Override
								public void onSuccess(JSONObject data) {
									confirmBuy(inAppPurchaseData);
								}

								@Override
								public void onFaile(String msg) {

								}
							});
						} catch (JSONException el) {

						}
					}
				}
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				if (e instanceof ResolvableApiException) {
					// 需要用户处理
					ResolvableApiException exception = (ResolvableApiException) e;
					try {
						exception.startResolutionForResult(mActivity, SIGN_IN_INTENT);
					} catch (IntentSender.SendIntentException sendException) {
						sendException.printStackTrace();
					}
				}
				if (e instanceof IapApiException) {
					IapApiException iapApiException = (IapApiException) e;
					Status status = iapApiException.getStatus();
					int returnCode = iapApiException.getStatusCode();
				}
			}
		});
	}

	/**
	 * Always returns true, so the host treats back as handled; a confirmation dialog is shown only
	 * when the activity is set, and confirming ends the process.
	 */
	public boolean onBackPressed() {
		DcLogUtil.e("huawei", "退出游戏---弹出提示框");
		if (mActivity != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
			builder.setTitle("提示");
			builder.setMessage("您确定退出游戏吗？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					mActivity.finish();
					System.exit(0);
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.setCancelable(false);
			AlertDialog alertDialog = builder.create();
			alertDialog.show();

		}
		return true;
	}

	/**
	 * 退出对接华为游戏SDK
	 */
	public void onDestroy() {
		DcLogUtil.d("huawei", "onDestroy");
	}

	public void enterGame() {
		hindfoll();
	}

	public void onStart() {
	}

	public void onNewIntent(Intent paramIntent) {

	}

	public void onStop() {
	}

	public void onRestart() {
	}

	public void applicationOnCreate(Context paramContext) {
		// 全局初始化获取ApplicationContext方式。
		HuaweiMobileServicesUtil.setApplication(x.app());
	}

	public void createRole() {
		hindfoll();
	}

	public void hindfoll() {
	}

	public void roleUpLevel() {
	}

	/**
	 * Routes results by request code: 305 from any sign-in or resolution goes to
	 * handleSignInResult, and 1005 from the cashier or IAP login is parsed as a purchase.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		DcLogUtil.d("onActivityResult " + requestCode + " -- " + resultCode);
		if (SIGN_IN_INTENT == requestCode) {
			handleSignInResult(data);
		}
		if (requestCode == 1005) {

			if (data == null) {
				Log.e("onActivityResult", "data is null");
				return;
			}
			PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(mActivity)
					.parsePurchaseResultInfoFromIntent(data);
			// Failure reports result 11 and then falls through into delivery; owned and success
			// both go through Goserver, then confirmBuy; cancel reports result 13.
			switch (purchaseResultInfo.getReturnCode()) {
			case OrderStatusCode.ORDER_STATE_FAILED:
				JyslSDK.getInstance().getResultCallback().onResult(11,
						StringUtil.toJSON("{msg:'支付失败'}"));
				// 没有 break，继续按已拥有商品处理
			case OrderStatusCode.ORDER_PRODUCT_OWNED:
				// 商品已拥有,可进行发货
				final String inAppPurchaseData2 = purchaseResultInfo.getInAppPurchaseData();
				final String inAppDataSignature2 = purchaseResultInfo.getInAppDataSignature();
				try {
					InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData2);
					confpurchaseToken = inAppPurchaseDataBean.getPurchaseToken();
					confproductId = inAppPurchaseDataBean.getProductId();
					// The server's decision controls the outcome: result 0 consumes the purchase,
					// and anything else reports result 11.
					Goserver(confpurchaseToken, confproductId, new PartnerController.SuccessCallback() {
						@Override
						public void onSuccess(JSONObject data) {
							confirmBuy(inAppPurchaseData2);
						}

						@Override
						public void onFaile(String msg) {

							JyslSDK.getInstance().getResultCallback().onResult(11,
									StringUtil.toJSON("{msg:'支付失败'}"));
						}
					});
				} catch (JSONException el) {

				}
				break;
			case OrderStatusCode.ORDER_STATE_SUCCESS:
				// 支付成功后，通知游戏发货
				final String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
				final String inAppDataSignature = purchaseResultInfo.getInAppDataSignature();
				try {
					InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
					confpurchaseToken = inAppPurchaseDataBean.getPurchaseToken();
					confproductId = inAppPurchaseDataBean.getProductId();
					Goserver(confpurchaseToken, confproductId, new PartnerController.SuccessCallback() {
						@Override
						public void onSuccess(JSONObject data) {
							confirmBuy(inAppPurchaseData);
						}

						@Override
						public void onFaile(String msg) {

							JyslSDK.getInstance().getResultCallback().onResult(11,
									StringUtil.toJSON("{msg:'支付失败'}"));
						}
					});
				} catch (JSONException el) {

				}

				break;
			case OrderStatusCode.ORDER_STATE_CANCEL:
				// 用户取消支付
				JyslSDK.getInstance().getResultCallback().onResult(13,
						StringUtil.toJSON("{msg:'支付取消'}"));

				break;
			default:
				break;
			}
			// 查询是否存在未发货的商品
			Log.e("onActivityResult", "   检查是否存在未发货商品");
			// Runs after every 1005 result, including cancel and unknown codes.
			orderQuire();
		}
	}

	/**
	 * Explicit sign-in result: a null intent or an empty HUAWEIID_SIGNIN_RESULT extra reopens the
	 * login dialog, and a parsed success continues to getCurrentPlayer.
	 */
	private void handleSignInResult(Intent data) {
		if (null == data) {
			DcLogUtil.d("signIn inetnt is null");
			new loginDialog(mActivity).show();
			return;
		}
		String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
		if (TextUtils.isEmpty(jsonSignInResult)) {
			DcLogUtil.d("SignIn result is empty");
			new loginDialog(mActivity).show();
			return;
		}

		Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);

		if (authAccountTask.isSuccessful()) {
			// 登录成功
			AuthAccount authAccount = authAccountTask.getResult();
			Log.i(TAG, "serverAuthCode:" + authAccount.getAuthorizationCode());
			getCurrentPlayer();
		} else {
			new loginDialog(mActivity).show();
			// 登录失败
			Log.e(TAG, "sign in failed:"
					+ ((ApiException) authAccountTask.getException()).getStatusCode());
		}
	}

	/**
	 * Registers the HMS trial process callbacks; an account without real-name verification gets a
	 * toast, and the activity finishes 3000 ms later.
	 */
	public void preAddiction() {
		Log.e(TAG, "PreAddiction---");
		PlayersClient client = Games.getPlayersClient(mActivity);
		// 开始防沉迷验证
		client.setGameTrialProcess(new GameTrialProcess() {
			@Override
			public void onTrialTimeout() {
			}

			@Override
			public void onCheckRealNameResult(boolean isRealName) {
				if (isRealName) {
					// 您已经完成实名信息验证
				} else {
					// 提示“未实名”，3秒后结束游戏。
					DcToast.showMessage(mActivity, "账户未实名、即将结束游戏");
					// The Handler uses the looper of the thread that runs this callback to delay
					// finish by 3 seconds.
					Handler mHandler = new Handler();
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							mActivity.finish();
						}
					}, 3000);
				}
			}
		});
	}

	/**
	 * Posts the purchase token and product id to callback_url and reports to the caller only from
	 * the response's onFail path, where the body's result field decides. Result 0 calls onSuccess,
	 * so the caller consumes; result 1, or a body without result, calls onFaile with the body
	 * text.
	 */
	public void Goserver(String purchaseToken, String productId, final PartnerController.SuccessCallback callback) {
		DcHttp.url(callback_url).param("purchaseToken", purchaseToken).param("productId", productId)
				.post(new BaseJsonResponse() {// 成功
					@Override
					public void onSuccess(final JSONObject data) {
					}

					@Override
					public void onSuccess(final JSONArray jsonArray) {

					}

					@Override
					public void onFail(final JSONObject data) {
						try {
							int result = data.getInt("result");
							if (result == 0) {
								callback.onSuccess(data);
							} else {
								callback.onFaile(data.toString());
							}
						} catch (JSONException e) {
							e.printStackTrace();
							callback.onFaile(data.toString());
						}
					}

					@Override
					public void onMessage(String msg) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * 登录弹窗
	 */

	class loginDialog extends Dialog {

		/**
		 * Non-cancellable, centered login prompt with a transparent background; its button
		 * dismisses the dialog and starts explicit sign-in through the outer instance.
		 */
		ImageButton img;
		private Context mContext;

		public loginDialog(Context context) {
			super(context);
			mContext = context;
			// Layout and button ids are looked up by name at runtime, so both resources must exist
			// in the host app.
			setContentView(ResourcesUtil.getLayoutId(context, "huaweilogin_dialog"));
			getWindow().getAttributes().gravity = Gravity.CENTER;
			getWindow().setBackgroundDrawableResource(android.R.color.transparent);

			setCanceledOnTouchOutside(false);
			setCancelable(false);
			img = this.findViewById(ResourcesUtil.getViewID(context, "sdk9130_q_login"));
			img.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
					signInNewWay();
				}

			});
		}

	}
}
