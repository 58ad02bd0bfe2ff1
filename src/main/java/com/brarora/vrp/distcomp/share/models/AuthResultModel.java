/*
 * Carries one authentication outcome as an enum constant, which the constructors or setter assign
 * and the getter returns; each constant is tied to an integer code.
 */
package com.brarora.vrp.distcomp.share.models;

import com.brarora.vrp.distcomp.share.messages.PacketType;

public class AuthResultModel {

    public   enum AuthResultEnum {
        AUTH_OK(1),
        AUTH_VALID(2),
        UNKNOWN(-1);
        private final int value;

        private AuthResultEnum(int value){
            this.value = value;
        }

        public int getValue() { return value; }

        /**
         * Scans the PacketType constants for one whose code equals typeID and falls back to
         * PacketType.UNKNOWN when none match.
         */
        public static PacketType getType(int typeID){
            for (PacketType e: PacketType.values())
            {
                if (e.getValue()==typeID)
                    return e;
            }
            return  PacketType.UNKNOWN;
        }
    }


    AuthResultEnum result;


    public void setResult(AuthResultEnum result) {
        this.result = result;
    }

    public AuthResultEnum getResult() {
        return result;
    }

    public AuthResultModel()
    {

    };

    public AuthResultModel(AuthResultEnum result)
    {
        this.result=result;
    }
}
