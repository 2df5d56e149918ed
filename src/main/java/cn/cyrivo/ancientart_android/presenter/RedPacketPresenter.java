/*
 * Holds the state of a red packet dialog and runs its request. Callers set the status, packet id,
 * collection id and token through the setters before calling dispatchStatus or requestRedPacket,
 * because both read those fields; any field left unset keeps its default of 0 or null. Status 4
 * selects the recommended-packet request, where every error opens the recharge record. Any other
 * status requests the packet itself with retries, and only error code 30006 reaches the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.RetryWithDelay;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.RecommendRedPacketResponse;
import cn.cyrivo.ancientart_android.model.RedPacketResponse;
import cn.cyrivo.ancientart_android.view.HomeView;
import com.evlador.library.callback.ApiException;

import java.util.Random;

public class RedPacketPresenter extends BasePresenter<HomeView.RedPackageDialogView> {

    private int status;
    private long packetId;
    /**
     * count is only stored and read back; no request in this class uses it.
     */
    private int count;
    /**
     * Only the status 4 request reads this field.
     */
    private long collectionId;
    private String token;

    public RedPacketPresenter(HomeView.RedPackageDialogView view){
        super(view);
    }

    public void setStatus(int status){
        this.status = status;
    }

    public void setPacketId(long packetId){
        this.packetId = packetId;
    }

    public void setCount(int count){
        this.count = count;
    }

    /**
     * Statuses 1 and 4 both show the first step, and 2 shows the missed-grab view; any other
     * value, including the default 0, leaves the view unchanged.
     */
    public void dispatchStatus(){
        switch (status){
            case 1:
            case 4:
                view.showFirstStep();
                break;

            case 2:
                view.showMissedGrab();
                break;

            default:
                break;
        }
    }

    /**
     * Status 4 sends collectionId and packetId but no token. Every other status sends packetId,
     * token and the status itself; for example, status 1 goes out as 1.
     */
    public void requestRedPacket(){
        if(status == 4){
            addSubscription(ApiRequestManager.getInstance().getRecommendRedPacket(collectionId,packetId)
                    .doOnError(RedPacketErrorAction.create(this))
                    .subscribe(createSubscriber(RedPacketRecommendAction.create(this))));
        }else{
            // retry up to 3 times with a random delay of 100-500 ms
            addSubscription(ApiRequestManager.getInstance().getRedPacket(packetId,token,status)
                    .retryWhen(new RetryWithDelay(3,
                            (new Random().nextInt(5)+ 1)*100))
                    .doOnError(RedPacketErrorCodeAction.create(this))
                    .subscribe(createSubscriber(RedPacketResponseAction.create(this))));
        }

    }

    void onRedPacketError(Throwable t){
        view.openRechargeRecord();
    }

    void showRecommend(RecommendRedPacketResponse response){
        view.showRecommendResult(response);
    }

    void handleRedPacketCode(Throwable t){
        ApiException e = (ApiException) t;
        if(e.code == 30006){
            view.showMissedGrabAgain();
        }
    }

    void showRedPacket(RedPacketResponse response){
        view.showGrabResult(response);
    }

    public void setCollectionId(long collectionId){
        this.collectionId = collectionId;
    }

    public void setToken(String token){
        this.token = token;
    }

    public int getStatus(){
        return status;
    }

    public long getPacketId(){
        return packetId;
    }

    public int getCount(){
        return count;
    }
}
