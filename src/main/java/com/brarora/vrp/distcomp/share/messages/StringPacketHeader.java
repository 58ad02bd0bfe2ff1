/*
 * Parses a frame's text header from a Netty buffer: a 16-character decimal size, then a
 * 16-character decimal type id. The size counts the type field and the body but not itself, so
 * getBodySize subtracts 16, and a successful read leaves the buffer at the body.
 */
package com.brarora.vrp.distcomp.share.messages;

import org.jboss.netty.buffer.ChannelBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Заголовок строкового пакета
 * Структура:
 * 16 байт- размер пакета
 * 16 байт- тип пакета
 * n      - тело пакета
 */
public class StringPacketHeader extends IPacketHeader{
	
	private static final Logger log					  = LoggerFactory.getLogger(StringPacketHeader.class);				
	
	public StringPacketHeader()
	{}
	
	public StringPacketHeader(int packetSize, int headerSize, PacketType type)
	{
		this.packetSize = packetSize;
		this.headerSize = headerSize;
		this.type = type;
	}
	
	@Override
	public int getBodySize()
	{
		return packetSize - 16;
	}
	
	public PacketType getType()
	{
		return this.type;
	}
	
	@Override
	public boolean read(ChannelBuffer input)
	{
		byte[] buff = new byte[16];
		try
		{
			input.readBytes(buff);
			// Leading zeros parse normally, so "0000000000000116" gives 116; other text throws
			// NumberFormatException, which is returned as false.
			Integer packetSize = Integer.valueOf(new String(buff));
			if (packetSize != null)
			{
				this.packetSize = packetSize;
				// The allowed range is 16 to 10000, which caps a body at 9984 bytes.
				if (this.packetSize < 16 || this.packetSize > 10000) return false;
				
				input.readBytes(buff);
				Integer packetType = Integer.valueOf(new String(buff));
				if (packetType != null)
				{
					this.type = PacketType.getType(packetType);
					if (type != PacketType.UNKNOWN)
					return true;
				}
				
			}
		}
		catch (NumberFormatException e) 
		{
			log.debug("exception: ", e);
			return false;
		}
		return false;
	}

}
