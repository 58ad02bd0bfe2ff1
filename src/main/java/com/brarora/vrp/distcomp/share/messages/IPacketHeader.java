package com.brarora.vrp.distcomp.share.messages;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Базовый заголовок пакетов TCP сообщений
 */
public abstract class IPacketHeader {
	// общий размер пакета в байтах (включая размеры заголовка и тела)
	protected int packetSize;
	// тип пакета (см. PacketType)
	protected PacketType type;
	// размер заголовка в байтах
	protected int headerSize;
	
	public IPacketHeader()
	{}
	
	public IPacketHeader(int packetSize, PacketType type)
	{
		this.packetSize = packetSize;
		this.type = type;
	}
	
	/**
	 * Returns false when the header bytes are malformed or out of range.
	 */
	public abstract boolean read(ChannelBuffer in);
	
	/**
	 * Body length is packetSize minus headerSize. While headerSize is still 0, the whole packet
	 * counts as body.
	 */
	public int getBodySize()
	{
		return packetSize - headerSize;
	}

	public int getPacketSize() {
		return packetSize;
	}

	public PacketType getType() {
		return type;
	}
	
	public int getHeaderSize() {
		return headerSize;
	}
	
	public void setHeaderSize(int headerSize) {
		this.headerSize = headerSize;
	}
	
	public void setPacketSize(int packetSize) {
		this.packetSize = packetSize;
	}
	
	public void setType(PacketType type) {
		this.type = type;
	}
}
