/*
 * Maps frame types to the integer ids carried in the 16-digit type field, and maps ids back to
 * types.
 */
package com.brarora.vrp.distcomp.share.messages;

// типы сетевых TCP пакетов
public enum PacketType
    {
        SESSION     (1),
        VRP         (2),
        VRP_EXT     (3),
        VRP_SOLUTION(4),
        STRING      (5),
        TCP_AUTH    (6),
        TCP_AUTH_RESULT (7),
        UNKNOWN     (-1);

        
        
        private final int value;

        PacketType(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
        
        /**
         * Scans every constant; an unmatched id such as 9 returns UNKNOWN, as does -1, and
         * StringPacketHeader.read rejects UNKNOWN.
         */
        public static PacketType getType(int typeID)
        {
            for (PacketType t : PacketType.values())
            {
                if (t.getValue() == typeID) return t;
            }
            return UNKNOWN;
        }
    };
