package unnamed;

/**
 * Constant identifying a type of connection by its code.
 */

public class ConnectionType {
    public final static ConnectionType speed =          new ConnectionType("spd");
    public final static ConnectionType oneTimePassword =  new ConnectionType("otp");

    private String code;

    ConnectionType(String code){
        this.code = code;
    }

    /**
     * Gets the connection type corresponding to the specified ordinal.
     */

    public static ConnectionType fromOrdinal(int value){
        // The ordinal is the position in values(): 0 is speed and 1 is oneTimePassword. Any other
        // value, negatives included, yields null.
        ConnectionType[] codes = values();

        for(int i = 0; i < codes.length; i++){
            if(value == i)
                return codes[i];
        }

        return null;
    }

    public static ConnectionType[] values(){
        // Builds a new array on each call.
        return new ConnectionType[] {speed, oneTimePassword};
    }
}
